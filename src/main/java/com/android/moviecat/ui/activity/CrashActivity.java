/*
 * Builds the crash screen in code: a scrolling text view with the error details from the launching
 * intent, which restarts the app when tapped.
 */
package com.android.moviecat.ui.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

/** The crash screen: shows the error details; a tap restarts the app. */
public class CrashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView details = new TextView(this);
        details.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        details.setOnClickListener(view -> {
            // Without a config in the intent there is nothing to restart with, so the screen just
            // closes.
            if (config != null) {
                CustomActivityOnCrash.restartApplication(this, config);
            } else {
                finish();
            }
        });
        // The scroll view lets long stack traces be read in full.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(details);
        setContentView(scroll);
    }
}
