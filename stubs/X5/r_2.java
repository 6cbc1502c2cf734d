// Stand-in for an obfuscated DanmakuFlameMaster internal (the draw handler's timer task); members used by the first commit only.
package X5;

public class r_2 {
    public final s_2 handler;

    public r_2(s_2 handler, int kind) {
        this.handler = handler;
    }
}
