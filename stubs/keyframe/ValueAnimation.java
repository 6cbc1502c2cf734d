// Stand-in for a renamed Lottie internal (ValueCallbackKeyframeAnimation); members used by the first commit only.
package keyframe;

import callback.ValueCallback;

public class ValueAnimation extends BaseKeyframeAnimation {
    /**
     * The callback is ignored, so getValue gives the fixed value, where Lottie asks the callback
     * for each frame.
     */
    public ValueAnimation(ValueCallback callback, Object value) {
        super(value);
    }
}
