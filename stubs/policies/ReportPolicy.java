// Stand-in for the analytics SDK's renamed report policy base; members used by the first commit only.
package policies;

public abstract class ReportPolicy {
}
