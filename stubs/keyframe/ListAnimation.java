// Stand-in for a renamed Lottie internal (FloatKeyframeAnimation) holding its first keyframe's value; members used by the first commit only.
package keyframe;

import java.util.List;

import value.FloatKeyframe;

public class ListAnimation extends BaseKeyframeAnimation {
    public ListAnimation(List<FloatKeyframe> keyframes) {
        super(keyframes.isEmpty() ? 0f : keyframes.get(0).value);
    }

    public float getFloatValue() {
        return (Float) getValue();
    }
}
