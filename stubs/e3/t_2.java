// Stand-in for an obfuscated Glide internal (EngineResource); members used by the first commit only.
package e3;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public class t_2 {
    final Resource resource;
    final boolean cacheable;

    public t_2(Resource resource, boolean cacheable, boolean recyclable, Key key, l_2 listener) {
        // No null check, and the recyclable flag, key and listener are dropped, whereas Glide's
        // EngineResource rejects a null resource and keeps all three.
        this.resource = resource;
        this.cacheable = cacheable;
    }
}
