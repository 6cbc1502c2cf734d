// Stand-in for DanmakuFlameMaster (renderer pass holding config and timer); members used by the first commit only.
package commentrender;

public class FilterPass {
    public Object config;
    public Object timer;
}
