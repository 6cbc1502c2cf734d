// Stand-in for the analytics SDK's renamed report policy: send almost at once; members used by the first commit only.
package policies;

public class PeriodicPolicy extends ReportPolicy {
}
