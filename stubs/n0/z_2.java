// Stand-in for an obfuscated media3 internal (SystemHandlerWrapper); members used by the first commit only.
package n0;

import android.os.Handler;

public final class z_2 {
    public Handler a;

    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }
}
