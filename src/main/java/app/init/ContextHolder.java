/*
 * One shared holder; contextRef is null until it is set, and its get() returns null once the
 * context is collected.
 */
package app.init;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Keeps the application's base context, weakly (set in App.attachBaseContext). */
public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();
    public WeakReference<Context> contextRef;
}
