// Stand-in for the analytics SDK's renamed report policy: send daily; members used by the first commit only.
package policies;

public class LaunchPolicy extends ReportPolicy {
}
