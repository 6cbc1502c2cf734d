// Stand-in for an obfuscated emoji2 internal (the emoji processing callback); members used by the first commit only.
package androidx.emoji2.text;

public interface l_2 {
    boolean a(CharSequence text, int start, int end, TypefaceEmojiRasterizer rasterizer);

    Object getResult();
}
