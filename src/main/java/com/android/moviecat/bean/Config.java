/*
 * Names a site config and its url; a config without a url counts as empty, and ConfigStore.load
 * skips it.
 */
package com.android.moviecat.bean;

import android.text.TextUtils;

/** A site config: its name and the url it is loaded from. */
public class Config {
    public String name;
    public String url;

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }
}
