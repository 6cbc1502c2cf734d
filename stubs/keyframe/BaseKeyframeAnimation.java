// Stand-in for a renamed Lottie internal (BaseKeyframeAnimation) holding one value; members used by the first commit only.
package keyframe;

import callback.ValueCallback;

public class BaseKeyframeAnimation {
    protected final Object value;

    public BaseKeyframeAnimation(Object value) {
        this.value = value;
    }

    /**
     * Listeners here, and callbacks in setValueCallback, are dropped, whereas Lottie's animation
     * keeps them and reports changes to them.
     */
    public void addUpdateListener(UpdateListener listener) {
    }

    public Object getValue() {
        return value;
    }

    public void setValueCallback(ValueCallback callback) {
    }
}
