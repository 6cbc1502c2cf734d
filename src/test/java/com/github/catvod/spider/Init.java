/*
 * Keeps the context passed to init in a static field, so the spider jar test can check which
 * context its entry point received.
 */
package com.github.catvod.spider;

import android.content.Context;

/**
 * The entry class a spider jar carries (SpiderJarTest). Robolectric loads no dex, so ComponentHolder's
 * DexClassLoader finds this one through its parent, the app's class loader.
 */
public class Init {
    public static Context context;

    public static void init(Context context) {
        Init.context = context;
    }
}
