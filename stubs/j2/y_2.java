// Stand-in for an obfuscated Lottie internal (LottieResult: a value or an error); members used by the first commit only.
package j2;

public final class y_2 {
    public Object a;
    public Throwable b;
}
