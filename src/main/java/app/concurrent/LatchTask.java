/*
 * Probes one URL with the holder's OkHttp client and adds it to the holder's list when any
 * response arrives.
 */
package app.concurrent;

import app.analytics2.ComponentHolder;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Kind 11: probes one address of the LAN scan (ComponentHolder kind 14) with the holder's short
 * timeout client. An address that answers at all joins the holder's found list. The latch counts
 * down once, whatever the outcome.
 */
public final class LatchTask implements Runnable {
    private final ComponentHolder holder;
    private final CountDownLatch latch;
    private final String url;

    public LatchTask(int kind, ComponentHolder holder, CountDownLatch latch, String url) {
        this.holder = holder;
        this.latch = latch;
        this.url = url;
    }

    @Override
    public void run() {
        // Any response counts as an answer, error status included, and try-with-resources closes
        // it. Only a thrown exception, such as a timeout or a refused connection, leaves the URL
        // out.
        try (Response response = ((OkHttpClient) holder.fourth).newCall(new Request.Builder().url(url).build()).execute()) {
            ((List<String>) holder.first).add(url);
        } catch (Exception ignored) {
        } finally {
            // This sits in finally so that a thread waiting on the latch is released even when the
            // probe fails.
            latch.countDown();
        }
    }
}
