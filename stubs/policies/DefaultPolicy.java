// Stand-in for the analytics SDK's renamed report policy: send at launch (strategy.LazyStrategy); members used by the first commit only.
package policies;

import strategy.LazyStrategy;

public class DefaultPolicy extends LazyStrategy {
}
