// Stand-in for an obfuscated DanmakuFlameMaster internal (a danmaku filter); members used by the first commit only.
package X5;

public class i {
    public Object data;

    /** Sets the filter's data. */
    public void c(Object data) {
        this.data = data;
    }
}
