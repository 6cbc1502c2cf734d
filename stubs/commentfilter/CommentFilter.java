// Stand-in for DanmakuFlameMaster (danmaku filter interface); members used by the first commit only.
package commentfilter;

import comment.CommentItem;
import commentconfig.CommentConfig;
import commenttimer.CommentTimer;

public interface CommentFilter {
    boolean filter(CommentItem item, int lineIndex, CommentTimer timer, boolean fromCache, CommentConfig config);
}
