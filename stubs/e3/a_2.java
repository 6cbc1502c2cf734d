// Stand-in for an obfuscated Glide internal (ResourceWeakReference); members used by the first commit only.
package e3;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class a_2 extends WeakReference<t_2> {
    public final c3.e_2 a;
    public final boolean b;
    public z_2 c;

    public a_2(c3.e_2 key, t_2 resource, ReferenceQueue<? super t_2> queue) {
        super(resource, queue);
        this.a = key;
        this.b = resource.cacheable;
        this.c = resource.cacheable ? resource.resource : null;
    }
}
