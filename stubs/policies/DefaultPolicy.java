// Stand-in for the analytics SDK's renamed report policy: send at launch; members used by the first commit only.
package policies;

public class DefaultPolicy extends ReportPolicy {
}
