// Stand-in for a renamed Lottie internal (BaseKeyframeAnimation.AnimationListener); members used by the first commit only.
package keyframe;

public interface UpdateListener {
}
