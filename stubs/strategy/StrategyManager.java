// Stand-in for a renamed analytics SDK internal (holds the report strategy in force, set by the analytics start; none set means report at once); members used by the first commit only.
package strategy;

public final class StrategyManager {
    private static final StrategyManager instance = new StrategyManager();
    public Object strategy;

    public static StrategyManager getInstance() {
        return instance;
    }

    public Object getStrategy() {
        return strategy;
    }
}
