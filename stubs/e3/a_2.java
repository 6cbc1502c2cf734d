// Stand-in for an obfuscated Glide internal (ResourceWeakReference); members used by the first commit only.
package e3;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class a_2 extends WeakReference<t_2> {
    public final Key a;
    public final boolean b;
    public Resource c;

    public a_2(Key key, t_2 resource, ReferenceQueue<? super t_2> queue) {
        super(resource, queue);
        this.a = key;
        this.b = resource.cacheable;
        this.c = resource.cacheable ? resource.resource : null;
    }
}
