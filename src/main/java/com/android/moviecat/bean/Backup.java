/*
 * Carries the config, watch history and favourites as one JSON object; objectFrom parses it, and
 * restore writes each part back to prefs.
 */
package com.android.moviecat.bean;

import app.prefs.Prefs;

import com.android.moviecat.App;

import java.util.ArrayList;
import java.util.List;

/** A backup of the config, the watch history and the favourites. */
public class Backup {
    public Config config;
    public List<History> history;
    public List<Keep> keep;

    /** The backup in the JSON text; an empty one when the text is empty or not a backup. */
    public static Backup objectFrom(String json) {
        try {
            Backup backup = App.instance.gson.fromJson(json, Backup.class);
            return backup == null ? new Backup() : backup;
        } catch (Exception e) {
            return new Backup();
        }
    }

    public Config getConfig() {
        return config == null ? new Config() : config;
    }

    /**
     * Config and history overwrite what is stored, so a backup without history clears the saved
     * history, while favourites are merged by key instead.
     */
    public void restore() {
        Prefs.put(App.instance.gson.toJson(getConfig()), "config");
        History.saveAll(history == null ? new ArrayList<>() : history);
        Keep.sync(Keep.get(), keep == null ? new ArrayList<>() : keep);
    }
}
