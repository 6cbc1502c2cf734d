// Stand-in for an unidentified library record keyed by ids; members used by the first commit only.
package records;

public class IdRecord {
    public long[] ids = new long[0];
}
