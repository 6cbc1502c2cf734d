// Stand-in for the analytics SDK's renamed report policy: send at an interval; members used by the first commit only.
package policies;

public class IntervalPolicy extends ReportPolicy {
    public long intervalMs;
}
