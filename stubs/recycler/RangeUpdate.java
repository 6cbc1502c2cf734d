// Stand-in for a renamed RecyclerView internal (adapter update op); members used by the first commit only.
package recycler;

public class RangeUpdate {
    public int command;
    public int positionStart;
    public int itemCount;
}
