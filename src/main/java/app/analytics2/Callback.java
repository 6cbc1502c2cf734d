/*
 * Base class for screen callbacks whose hooks do nothing, so subclasses override only what they
 * use.
 */
package app.analytics2;

import android.util.Log;

/**
 * Callbacks a screen gets from the work it started: a message to show, the panel to hide. Both do
 * nothing unless overridden.
 */
public abstract class Callback {

    /**
     * Writes a warning under the Callback tag.
     */
    public static void log(String message) {
        Log.w("Callback", message);
    }

    public void showMessage(CharSequence message) {
    }

    public void hidePanel() {
    }
}
