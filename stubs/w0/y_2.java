// Stand-in for an obfuscated media3 internal (player component listener); members used by the first commit only.
package w0;

public abstract class y_2 {
    public B_2 i;
}
