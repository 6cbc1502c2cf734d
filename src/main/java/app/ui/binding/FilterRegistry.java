/*
 * Filters are kept sorted by tag, and registering a tag again replaces its earlier filter with a
 * new one.
 */
package app.ui.binding;

import java.util.Map;
import java.util.TreeMap;

/**
 * The danmaku filters of a danmaku context, by tag.
 */
public final class FilterRegistry {
    public final Map<String, X5.i> filters = new TreeMap<>();

    public FilterRegistry(int capacity) {
    }

    public X5.i register(String tag, boolean primary) {
        X5.i filter = new X5.i();
        filters.put(tag, filter);
        return filter;
    }
}
