// Stand-in for androidx.core.graphics Insets under a renamed package; members used by the first commit only.
package graphics;

public final class InsetValues {
}
