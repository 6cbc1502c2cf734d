// Stand-in for a renamed Lottie internal (BaseLayer's animation list); members used by the first commit only.
package layer;

import java.util.ArrayList;
import java.util.List;

import keyframe.BaseKeyframeAnimation;

public class LayerRegistry {
    public final List<BaseKeyframeAnimation> animations = new ArrayList<>();

    /** Adds an animation; null is skipped. */
    public void addAnimation(BaseKeyframeAnimation animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
