// Stand-in for a renamed Glide internal (size-bounded model cache); members used by the first commit only.
package cache;

import com.bumptech.glide.util.LruCache;

public class SizedCache extends LruCache<Object, Object> {
    public SizedCache(long size) {
        super(size);
    }
}
