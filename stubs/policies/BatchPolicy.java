// Stand-in for the analytics SDK's renamed report policy: send in batches; members used by the first commit only.
package policies;

public class BatchPolicy extends ReportPolicy {
}
