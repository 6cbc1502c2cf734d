// Stand-in for an obfuscated zxing-android-embedded internal (RawImageData: width, height, bytes); members used by the first commit only.
package H4;

public class x_2 {
    public int a;
    public int b;
    public byte[] c;
}
