/*
 * Sets up the launcher screen. It binds the layout's container and bottom navigation, lets
 * MultiTypeHolder manage the pages in the container, and routes menu callbacks to HolderWrapper
 * kind 25. It also paints the window background with the drawable loaded for the wallpaper. A
 * configuration change is handed to TaskRunner kind 17 at once, on the calling thread.
 */
package com.android.moviecat.ui.activity;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import app.core.MultiTypeHolder;
import app.dispatch.TaskRunner;
import app.events.HolderWrapper;
import app.target.DrawableTarget;
import app.ui.BaseActivity;
import app.util.MediaUtils;

import com.android.moviecat.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

/**
 * The launcher screen: two pages in the container and a bottom navigation (HolderWrapper kind 25
 * handles its items), over the wallpaper (file 0), or the placeholder without one.
 */
public class HomeActivity extends BaseActivity implements h4.i {
    public Binding binding;
    public MultiTypeHolder pages;
    public int orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, since the views are looked up in the inflated layout.
        binding = new Binding(findViewById(R.id.container), findViewById(R.id.navigation));
        orientation = getResources().getConfiguration().orientation;
        pages = new MultiTypeHolder(getSupportFragmentManager(), binding.container, 0);
        ((MenuBuilder) binding.navigation.getMenu()).setCallback(new HolderWrapper(binding.navigation, 25));
        // Only on a fresh start; when the activity is recreated from saved state, the first tab is
        // not selected again.
        if (savedInstanceState == null) {
            pages.selectTab(0);
        }
        File wallpaper = MediaUtils.getWallpaperFile(0);
        // A file url is passed only when the wallpaper file exists.
        MediaUtils.loadDrawable(wallpaper.exists() ? "file://" + wallpaper.getAbsolutePath() : "", new DrawableTarget() {
            @Override
            public void setDrawable(Drawable drawable) {
                getWindow().setBackgroundDrawable(drawable);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs synchronously, so its work is done before this method returns.
        new TaskRunner(this, newConfig, 17).run();
    }

    /** The views of activity_home. */
    public static final class Binding {
        public final FrameLayout container;
        public final BottomNavigationView navigation;

        Binding(FrameLayout container, BottomNavigationView navigation) {
            this.container = container;
            this.navigation = navigation;
        }
    }
}
