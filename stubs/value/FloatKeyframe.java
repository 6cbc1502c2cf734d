// Stand-in for a renamed Lottie internal (Keyframe<Float>); members used by the first commit only.
package value;

public final class FloatKeyframe {
    /**
     * Holds one value only, while Lottie's Keyframe also carries an end value, frames and
     * interpolators.
     */
    public final Float value;

    public FloatKeyframe(Float value) {
        this.value = value;
    }
}
