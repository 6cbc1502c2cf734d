/*
 * Stores favourites as a JSON array in prefs; sync merges a remote list into a local one by key
 * and saves the merged list.
 */
package com.android.moviecat.bean;

import app.prefs.Prefs;

import com.android.moviecat.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A favourite video; the list is kept as JSON in prefs "keep". */
public class Keep {
    public String key;
    public String vodName;
    public long createTime;

    public static List<Keep> get() {
        Keep[] items = App.instance.gson.fromJson(Prefs.getString("keep"), Keep[].class);
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    /** Adds to local each remote favourite it lacks (by key) and saves the result. */
    public static void sync(List<Keep> local, List<Keep> remote) {
        // Each remote item is checked against local as local grows, so of two remote items with
        // the same new key only the first is added; null keys match each other.
        for (Keep item : remote) {
            if (local.stream().noneMatch(keep -> Objects.equals(keep.key, item.key))) {
                local.add(item);
            }
        }
        Prefs.put(App.instance.gson.toJson(local), "keep");
    }
}
