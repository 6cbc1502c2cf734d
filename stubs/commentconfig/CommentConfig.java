// Stand-in for DanmakuFlameMaster (danmaku context); members used by the first commit only.
package commentconfig;

import holders.ValueHolder;

public class CommentConfig {
    public ValueHolder filters = new ValueHolder();
    public Flags flags = new Flags();

    public static class Flags {
        public int filterStamp;
    }
}
