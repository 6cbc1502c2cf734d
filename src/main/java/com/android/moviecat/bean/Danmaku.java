/*
 * Names a danmaku file and its url; isEmpty is true when the url is null or empty.
 */
package com.android.moviecat.bean;

import android.text.TextUtils;

/** A danmaku (comment) file for a video. */
public class Danmaku {
    public String name;
    public String url;

    public String getUrl() {
        return url;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }
}
