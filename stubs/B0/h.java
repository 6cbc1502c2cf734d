// Stand-in for an obfuscated media3 internal (DRM pre-acquired session reference); members used by the first commit only.
package B0;

public abstract class h {
    public i n;
    public boolean m;
    public Object l;
    public Object i;
}
