// Stand-in for DanmakuFlameMaster (a danmaku comment); members used by the first commit only.
package comment;

public class CommentItem {
    public int filterStamp;
    public int filterState;
}
