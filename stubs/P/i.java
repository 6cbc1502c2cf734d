// Stand-in for androidx.core's obfuscated AccessibilityNodeInfoCompat; used only as a type by the first commit.
package P;

public class i {
}
