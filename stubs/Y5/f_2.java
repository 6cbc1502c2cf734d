// Stand-in for an obfuscated DanmakuFlameMaster internal (GlobalFlagValues); members used by the first commit only.
package Y5;

public class f_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
}
