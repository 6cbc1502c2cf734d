// Stand-in for an obfuscated media3 internal (HLS sample stream wrapper); members used by the first commit only.
package C0;

public abstract class q_2 {
    public s2.c_2 m;
}
