// Stand-in for an obfuscated Lottie internal (LottieListener); members used by the first commit only.
package j2;

public interface w_2 {
    void onResult(Object result);
}
