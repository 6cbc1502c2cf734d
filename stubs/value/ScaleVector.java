// Stand-in for a renamed Lottie internal (ScaleXY); members used by the first commit only.
package value;

public final class ScaleVector {
    public float x = 1f;
    public float y = 1f;
}
