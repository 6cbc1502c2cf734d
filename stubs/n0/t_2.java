// Stand-in for an obfuscated media3 internal (NetworkTypeObserver's listener runnable); members used by the first commit only.
package n0;

import java.lang.ref.WeakReference;

public final class t_2 {
    public WeakReference<Object> a;
    public NetworkTypeSource c;

    public interface NetworkTypeSource {
        int c();
    }
}
