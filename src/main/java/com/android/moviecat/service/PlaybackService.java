/*
 * Runs playback as a service that cannot be bound; updateArtwork records the url and queues a
 * background task, and applyArtwork puts a bitmap on a notification builder.
 */
package com.android.moviecat.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.dispatch.TaskRunner;

import com.android.moviecat.App;

import java.util.HashMap;

/** The playback service; its notification shows the artwork of what plays (dispatch TaskRunner 14). */
public class PlaybackService extends Service {
    public static final int NOTIFICATION_ID = 1;
    /**
     * Static, so artworkUrl reports the last url asked for by any instance; it is set before the
     * task is queued.
     */
    private static String artwork = "";
    public final HashMap<String, Bitmap> artworkCache = new HashMap<>();

    public static String artworkUrl() {
        return artwork;
    }

    public static void applyArtwork(NotificationCompat.Builder builder, Bitmap bitmap) {
        builder.setLargeIcon(bitmap);
    }

    /** Loads the artwork at url in the background and re-posts the notification with it. */
    public void updateArtwork(NotificationCompat.Builder builder, String url) {
        artwork = url;
        App.runOnBackground(new TaskRunner(this, builder, 14));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request.
        return null;
    }
}
