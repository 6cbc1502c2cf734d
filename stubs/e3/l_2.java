// Stand-in for Glide's obfuscated Engine; members used by the first commit only.
package e3;

import java.util.HashMap;

public class l_2 {
    public final HashMap<Object, Object> released = new HashMap<>();

    /** A resource no longer in use is kept under its key. */
    public void e(Object key, Object resource) {
        // Every resource is kept, cacheable or not, whereas Glide's Engine puts only
        // memory-cacheable ones in its cache and recycles the rest.
        released.put(key, resource);
    }
}
