/*
 * Backs the settings page. It reloads the cache-size label whenever the page is resumed or shown
 * again. It saves a chosen config to preferences and reloads ConfigStore. It restores a backup on
 * a background thread. It also scans the LAN and shows the result in a dialog. The fragment passes
 * itself as the callback to ConfigHost, TaskRunner and the scanner, and as the DialogHost whose
 * items come from getDialogItems and whose clicks reach onDialogItemClick.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics2.ComponentHolder;
import app.backup.RestoreCallback;
import app.cache.CacheJournal;
import app.config.ConfigCallback;
import app.dialog.DialogHost;
import app.dispatch.TaskRunner;
import app.media.extractor.ConfigHost;
import app.prefs.Prefs;
import app.ui.CacheSizeScreen;
import app.util.AppHelper;
import app.util.ItemsCallback;
import app.util.MediaUtils;

import com.android.moviecat.App;
import com.android.moviecat.R;
import com.android.moviecat.bean.Config;

import config.ConfigStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home screen's second page (tab 1, MultiTypeHolder.selectTab), the settings: the cache size, switching and
 * restoring the config, and the devices found on the LAN, listed in a dialog where a click copies an address.
 */
public class SecondaryTabFragment extends Fragment implements ConfigCallback, RestoreCallback, ItemsCallback, DialogHost {
    /** The LAN scan (ComponentHolder kind 14); it reports to onItemsReady. */
    public final ComponentHolder scanner = new ComponentHolder((ItemsCallback) this);
    /**
     * Empty until the first scan reports; each later report replaces the list rather than merging
     * into it.
     */
    private List<?> devices = Collections.emptyList();
    private TextView cacheSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        cacheSize = view.findViewById(R.id.cacheSize);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is loaded here and again in onHiddenChanged, because a page that a fragment
        // transaction hides and then shows again does not get onResume.
        new CacheSizeScreen(cacheSize).load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            new CacheSizeScreen(cacheSize).load();
        }
    }

    public void switchConfig(Config config) {
        new ConfigHost(this).switchConfig(config);
    }

    /** Makes the config the current one and loads it. */
    @Override
    public void setConfig(Config config) {
        // The config is saved as Gson JSON under the "config" preference before ConfigStore
        // reloads.
        Prefs.put(App.instance.gson.toJson(config), "config");
        ConfigStore.instance.load();
    }

    /** Restores the gzipped backup in the background (dispatch TaskRunner 2). */
    public void restore(File backup) {
        App.runOnBackground(new TaskRunner(backup, this, 2));
    }

    @Override
    public void onRestore(int code) {
        // Only code 4 counts as a successful restore; every other code shows the empty-restore
        // message.
        if (code == 4) {
            ConfigStore.instance.load();
            AppHelper.toast(R.string.restored);
        } else {
            AppHelper.toast(R.string.restore_empty);
        }
    }

    /** Probes the local /24 on port 9978 (dispatch TaskRunner 27, no known addresses). */
    public void findDevices() {
        // A fresh empty list on each call, so no addresses carry over from an earlier scan.
        App.runOnBackground(new TaskRunner(scanner, new ArrayList<>(), 27));
    }

    @Override
    public void onItemsReady(List items) {
        // Stored before the dialog opens, so getDialogItems returns this scan's list.
        devices = items;
        new CacheJournal(this).showDialog();
    }

    @Override
    public List<?> getDialogItems() {
        return devices;
    }

    @Override
    public void onDialogItemClick(Object item) {
        // Each item is cast to String, so a non-String entry throws ClassCastException here.
        MediaUtils.copyToClipboard((String) item);
    }
}
