/*
 * Headers collect in insertion order, and giving a name a new value keeps the position it was
 * first added at.
 */
package app.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects request headers for an image URL; a later value for a name replaces the earlier one.
 * built marks the map as handed out.
 */
public final class HeaderBuilder {
    public boolean built;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
