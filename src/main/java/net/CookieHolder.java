/*
 * Holds one static MediaHelper built around the CookieManager singleton, created when the class
 * first loads.
 */
package net;

import android.webkit.CookieManager;

import app.media.MediaHelper;

/**
 * The app's one cookie jar: OkHttp reads and writes the WebView's CookieManager through it, so both
 * share cookies.
 */
public final class CookieHolder {
    public static final MediaHelper jar = new MediaHelper(CookieManager.getInstance(), 0);
}
