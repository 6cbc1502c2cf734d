// Stand-in for DanmakuFlameMaster (danmaku timer); members used by the first commit only.
package commenttimer;

public class CommentTimer {
}
