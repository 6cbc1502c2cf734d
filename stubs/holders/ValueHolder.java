// Stand-in for DanmakuFlameMaster (a value holder); members used by the first commit only.
package holders;

public class ValueHolder {
    public Object value;
}
