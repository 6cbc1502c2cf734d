// Stand-in for a renamed analytics SDK internal (report strategy: envelopes wait for the next launch); members used by the first commit only.
package strategy;

public final class LazyStrategy {
}
