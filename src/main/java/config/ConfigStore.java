/*
 * Keeps one shared Site whose category list load fills. load reads the saved config and fetches
 * its url on a background thread. It then parses the body and, on the main thread, replaces
 * LiveConfig's lives and the site's categories with what was parsed.
 */
package config;

import app.live.LiveConfig;
import app.net.HttpClients;
import app.prefs.Prefs;
import app.util.AppHelper;

import com.android.moviecat.App;
import com.android.moviecat.bean.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The loaded configuration: the current site, with the categories it shows and their order. load() reads the current
 * config (prefs "config") from its url: its lives become LiveConfig's, its categories the site's.
 */
public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    private final Site site = new Site();

    public Site current() {
        return site;
    }

    /**
     * Loads the current config, when there is one, in the background. One that can't be fetched or read leaves both
     * lists empty and is toasted as a failed switch is.
     */
    public void load() {
        Config config = App.instance.gson.fromJson(Prefs.getString("config"), Config.class);
        if (config == null || config.isEmpty()) {
            // With no saved config or no url, nothing is fetched and both lists keep their
            // contents.
            return;
        }
        App.runOnBackground(() -> {
            Loaded loaded = new Loaded();
            try {
                String json = new String(HttpClients.fetchBytes(config.url), StandardCharsets.UTF_8);
                // A body that parses to null throws here, so it takes the same path as a network
                // or parse error, and the empty Loaded stays in place.
                loaded = Objects.requireNonNull(App.instance.gson.fromJson(json, Loaded.class));
            } catch (Exception e) {
                AppHelper.toast("\u914d\u7f6e\u5207\u6362\u5931\u8d25: " + e.getMessage());
            }
            // The lambda needs an effectively final variable, hence the copy.
            Loaded result = loaded;
            App.runOnMain(() -> {
                // Both lists are replaced on the main thread, once the fetch has finished.
                LiveConfig.instance.getLives().clear();
                LiveConfig.instance.getLives().addAll(result.lives);
                site.categories.clear();
                site.categories.addAll(result.categories);
            });
        });
    }

    public static final class Site {
        private final List<String> categories = new ArrayList<>();

        public List<String> getCategories() {
            return categories;
        }
    }

    /** The parts of a config's JSON that are read. */
    private static final class Loaded {
        /**
         * These defaults stay when the JSON lacks a key, because Gson builds this class through
         * its no-argument constructor.
         */
        List<Object> lives = new ArrayList<>();
        List<String> categories = new ArrayList<>();
    }
}
