/*
 * Wraps a header map read-only for Glide and compares instances by the map's content.
 */
package app.http;

import com.bumptech.glide.load.model.Headers;

import java.util.Collections;
import java.util.Map;

/**
 * Fixed headers for a Glide request; equal maps make equal headers, so cache keys match.
 */
public final class RequestHeaders implements Headers {
    private final Map<String, String> headers;

    public RequestHeaders(Map<String, String> headers) {
        // getHeaders hands out this read-only view, so Glide cannot change the map through it.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances built from different maps with the same entries are equal, e.g. both
        // holding {Referer=x}, and entry order is ignored.
        return other instanceof RequestHeaders && headers.equals(((RequestHeaders) other).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
