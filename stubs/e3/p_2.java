// Plain stand-in for Glide's obfuscated EngineJob; members used by the first commit only.
package e3;

import app.util.AppHelper;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class p_2 {
    /**
     * Keeps none of its arguments, unlike Glide's EngineJob, which holds the executors and
     * listeners.
     */
    public p_2(GlideExecutor diskCache, GlideExecutor source, GlideExecutor sourceUnlimited, GlideExecutor animation, l_2 engineListener, l_2 resourceListener, AppHelper pool) {
    }
}
