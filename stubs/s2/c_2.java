// Stand-in for an obfuscated media3 internal (HLS sample stream wrapper callback); members used by the first commit only.
package s2;

public abstract class c_2 {
    public Object l;
}
