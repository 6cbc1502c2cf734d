/*
 * switchConfig changes nothing itself. It posts TaskRunner kind 23, with this host and the config,
 * so the switch runs on the main thread whichever thread calls it.
 */
package app.media.extractor;

import app.config.ConfigCallback;
import app.dispatch.TaskRunner;

import com.android.moviecat.App;
import com.android.moviecat.bean.Config;

/** Switches the config through its callback (dispatch TaskRunner 23). */
public final class ConfigHost {
    public final ConfigCallback callback;

    public ConfigHost(ConfigCallback callback) {
        this.callback = callback;
    }

    public void switchConfig(Config config) {
        App.runOnMain(new TaskRunner(this, config, 23));
    }
}
