// Stand-in for a renamed Lottie internal (SplitDimensionPathKeyframeAnimation); members used by the first commit only.
package keyframe;

import android.graphics.PointF;

import callback.ValueCallback;

public class SeparateDimensionAnimation extends BaseKeyframeAnimation {
    public ValueCallback xCallback;
    public ValueCallback yCallback;

    public SeparateDimensionAnimation(PointF value) {
        super(value);
    }
}
