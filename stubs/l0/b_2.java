// Stand-in for an obfuscated media3 internal (AudioManagerCompat); members used by the first commit only.
package l0;

import android.content.Context;
import android.media.AudioManager;

public final class b_2 {
    public static AudioManager l(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
