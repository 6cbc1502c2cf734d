/*
 * A single-method hook for handing over the config to apply.
 */
package app.config;

import com.android.moviecat.bean.Config;

/** Takes the config to switch to. */
public interface ConfigCallback {
    void setConfig(Config config);
}
