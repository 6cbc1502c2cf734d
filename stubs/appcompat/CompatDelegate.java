// Stand-in for a renamed AppCompat internal (compat delegate); members used by the first commit only.
package appcompat;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class CompatDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;
    public Window window;

    public void notifyPanelClosed(int featureId, PanelState panel, MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        // Only the callback is made here; AppCompat's closePanel also removes the panel's view
        // from the window and marks it closed.
        if (doCallback) {
            notifyPanelClosed(panel.featureId, panel, panel.menu);
        }
    }
}
