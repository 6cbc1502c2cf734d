// Stand-in for an obfuscated media3 internal (SubtitleParser); members used by the first commit only.
package r1;

public interface m_2 {
    void j(byte[] data, int offset, int length, l_2 outputOptions, n0.g_2 output);

    int l();
}
