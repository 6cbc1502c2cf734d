// Stand-in for a renamed analytics SDK internal (marker class of its asms library); members used by the first commit only.
package asms;

public final class AccessibilityUtils {
}
