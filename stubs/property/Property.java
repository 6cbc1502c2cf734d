// Stand-in for a renamed Lottie internal (LottieProperty keys, compared by identity); members used by the first commit only.
package property;

public final class Property {
    public static final Object ANCHOR_POINT = new Object();
    public static final Object POSITION = new Object();
    public static final Object POSITION_X = new Object();
    public static final Object POSITION_Y = new Object();
    public static final Object SCALE = new Object();
    public static final Object ROTATION = new Object();
    public static final Object START_OPACITY = new Object();
    public static final Object END_OPACITY = new Object();
    public static final Object SKEW = new Object();
    public static final Object SKEW_ANGLE = new Object();
}
