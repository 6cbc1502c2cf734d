package com.android.moviecat.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.BaseActivity;

import com.android.moviecat.R;

/**
 * The live-TV screen, with its side panel.
 */
public class LiveActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
    }

    /** Hides the panel; view is the clicked view, if any. */
    public void hidePanel(View view) {
        findViewById(R.id.panel).setVisibility(View.GONE);
    }
}
