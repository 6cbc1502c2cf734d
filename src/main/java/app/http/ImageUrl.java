/*
 * Passes the URL and headers straight to GlideUrl, which sends the headers with the request.
 */
package app.http;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * An image URL with the headers Glide sends for it.
 */
public final class ImageUrl extends GlideUrl {

    public ImageUrl(String url, RequestHeaders headers) {
        super(url, headers);
    }
}
