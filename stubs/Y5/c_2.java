// Stand-in for an obfuscated DanmakuFlameMaster internal (Duration); members used by the first commit only.
package Y5;

public class c_2 {
    public float l;
    public long m;
    public long i;
}
