/*
 * Shows the live-TV layout with a clock. Each resume starts a timer from TimerTarget with a 1000
 * ms argument, refresh writes the target's date as HH:mm:ss, such as 21:05:09, and each pause
 * cancels the timer.
 */
package com.android.moviecat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.timer.TimerTarget;
import app.ui.BaseActivity;
import app.util.Refreshable;

import com.android.moviecat.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;

/**
 * The live-TV screen, with its side panel and a clock that ticks each second while the screen is resumed.
 */
public class LiveActivity extends BaseActivity implements Refreshable {
    private final TimerTarget clock = new TimerTarget(this);
    private Timer timer;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A cancelled java.util.Timer cannot schedule again, so each resume gets a fresh one.
        timer = clock.start(1000L);
    }

    @Override
    protected void onPause() {
        timer.cancel();
        super.onPause();
    }

    /** Shows the clock's date as the time. */
    @Override
    public void refresh() {
        ((TextView) findViewById(R.id.clock)).setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(clock.date));
    }

    /** Hides the panel; view is the clicked view, if any. */
    public void hidePanel(View view) {
        // Takes the clicked View so it fits the signature of a layout onClick handler.
        findViewById(R.id.panel).setVisibility(View.GONE);
    }
}
