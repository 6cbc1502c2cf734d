/*
 * Reads and writes the watch history as a JSON array in prefs; get returns it sorted by
 * createTime, newest first.
 */
package com.android.moviecat.bean;

import app.prefs.Prefs;

import com.android.moviecat.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A watched video; the list is kept as JSON in prefs "history", newest first. */
public class History {
    public String key;
    public String vodName;
    public long createTime;

    public String getVodName() {
        return vodName;
    }

    public static List<History> get() {
        History[] items = App.instance.gson.fromJson(Prefs.getString("history"), History[].class);
        // A value that parses to no array gives an empty list, and the ArrayList copy lets callers
        // add or remove entries.
        List<History> list = items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
        // Descending order: times 5 and 9 come out as 9, 5, and equal times keep their stored
        // order because List.sort is stable.
        list.sort((first, second) -> Long.compare(second.createTime, first.createTime));
        return list;
    }

    public static void saveAll(List<History> items) {
        Prefs.put(App.instance.gson.toJson(items), "history");
    }
}
