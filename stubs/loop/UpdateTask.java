// Stand-in for the task a danmaku renderer runs once prepared (DanmakuFlameMaster, not served).
package loop;

public interface UpdateTask extends Runnable {
}
