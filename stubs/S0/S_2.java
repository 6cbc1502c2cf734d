// Stand-in for an obfuscated media3 internal (video renderer event dispatcher); members used by the first commit only.
package S0;

public abstract class S_2 {
    public w0.y_2 c;
}
