// Stand-in for a renamed Lottie internal (LottieValueCallback); members used by the first commit only.
package callback;

public class ValueCallback {
}
