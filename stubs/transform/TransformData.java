// Stand-in for a renamed Lottie internal (AnimatableTransform) with static values; members used by the first commit only.
package transform;

import java.util.Collections;

import keyframe.BaseKeyframeAnimation;
import keyframe.ListAnimation;
import value.FloatKeyframe;

public class TransformData {
    public Part anchorPoint;
    public Part position;
    public Part scale;
    public Part rotation;
    public Part opacity;
    public Part startOpacity;
    public Part endOpacity;
    public Part skew;
    public Part skewAngle;

    /** One animatable part: a Float makes a ListAnimation, any other value a plain animation. */
    public static class Part {
        public Object value;

        /**
         * Builds from one static value, not from parsed keyframes as Lottie does, so a Float gives
         * a list of one keyframe.
         */
        public BaseKeyframeAnimation createAnimation() {
            return value instanceof Float
                    ? new ListAnimation(Collections.singletonList(new FloatKeyframe((Float) value)))
                    : new BaseKeyframeAnimation(value);
        }
    }
}
