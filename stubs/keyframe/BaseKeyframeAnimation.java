// Stand-in for a renamed Lottie internal (BaseKeyframeAnimation) holding one value; members used by the first commit only.
package keyframe;

import callback.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class BaseKeyframeAnimation {
    protected final List<UpdateListener> listeners = new ArrayList<>();
    protected ValueCallback valueCallback;
    protected final Object value;

    public BaseKeyframeAnimation(Object value) {
        this.value = value;
    }

    public void addUpdateListener(UpdateListener listener) {
        listeners.add(listener);
    }

    public Object getValue() {
        return value;
    }

    public void setValueCallback(ValueCallback callback) {
        this.valueCallback = callback;
    }
}
