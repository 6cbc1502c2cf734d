// Plain stand-in for an obfuscated DanmakuFlameMaster internal (DanmakuFactory); members used by the first commit only.
package Z5;

public class e_2 {
    public int a;
    public int b;
    public Object c;
    public float d;
    public long e;
    public long f;
    public Y5.c_2 g;
    public Object h;

    /** Updates the durations from the speed factor; the stand-in has no danmakus to update. */
    public void b() {
    }
}
