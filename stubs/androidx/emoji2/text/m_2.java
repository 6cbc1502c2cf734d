// Stand-in for an obfuscated emoji2 internal (FontRequestMetadataLoader); members used by the first commit only.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public final class m_2 {
    public Context a;
    public FontRequestEmojiCompatConfig.FontProviderHelper c;
    public final Object d = new Object();
    public b2.a_2 h;

    /** Fetches the font; this stand-in has no font provider, so the fetch fails. */
    public FontsContractCompat.FontInfo c() {
        throw new IllegalStateException("No font provider");
    }

    /** Drops the callback once loading is over. */
    public void a() {
        // Only the callback is dropped here; emoji2 also unregisters the font observer and stops
        // its loader thread.
        synchronized (d) {
            h = null;
        }
    }
}
