// Stand-in for an obfuscated Glide internal (EngineResource); members used by the first commit only.
package e3;

public class t_2 {
    final z_2 resource;
    final boolean cacheable;

    public t_2(z_2 resource, boolean cacheable, boolean recyclable, c3.e_2 key, l_2 listener) {
        this.resource = resource;
        this.cacheable = cacheable;
    }
}
