/*
 * Asks SdkConfig to load the key from the context only when it has none, then returns
 * SdkConfig.appKey.
 */
package app.keys;

import android.content.Context;

import config.SdkConfig;

/**
 * The analytics app key (manifest meta-data, read once by SdkConfig).
 */
public final class AppKeys {
    public static String getAppKey(Context context) {
        if (!SdkConfig.hasAppKey()) {
            SdkConfig.loadAppKey(context);
        }
        return SdkConfig.appKey;
    }
}
