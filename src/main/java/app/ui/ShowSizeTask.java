/*
 * Captures the screen and the text when it is created, so the text shown is the one measured,
 * whenever the post runs.
 */
package app.ui;

/** Runs on the main thread: shows the measured cache size on its CacheSizeScreen. */
public final class ShowSizeTask implements Runnable {
    private final CacheSizeScreen screen;
    private final String text;

    public ShowSizeTask(CacheSizeScreen screen, String text) {
        this.screen = screen;
        this.text = text;
    }

    @Override
    public void run() {
        screen.showSize(text);
    }
}
