// Stand-in for the danmaku renderer's timing fields (DanmakuFlameMaster, not served); members used by the first commit only.
package timing;

public class FrameTimings {
    public long shortDelay;
    public long longDelay;
    public long frameDelay;
}
