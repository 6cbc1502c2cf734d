// Stand-in for the analytics SDK's renamed report policy: send at once; members used by the first commit only.
package policies;

public class BasicPolicy extends ReportPolicy {
}
