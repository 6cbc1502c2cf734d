// Stand-in for an obfuscated zxing-android-embedded internal (SourceData: frame, image format, rotation); members used by the first commit only.
package H4;

public class A_2 {
    public x_2 a;
    public int b;
    public int c;
}
