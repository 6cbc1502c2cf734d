// Stand-in for a renamed analytics SDK internal (report strategy: envelopes wait for the next launch; policies.DefaultPolicy is it); members used by the first commit only.
package strategy;

import policies.ReportPolicy;

public class LazyStrategy extends ReportPolicy {
}
