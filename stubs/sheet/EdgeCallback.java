// Stand-in for a renamed Material internal (bottom sheet edge-to-edge callback); members used by the first commit only.
package sheet;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import view.InsetsCompat;

public class EdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final InsetsCompat insets;
    public Window window;

    public EdgeCallback(View sheet, InsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void attach(Window window) {
        this.window = window;
    }

    /**
     * Empty here, whereas Material's callback updates the padding and status bar as the sheet
     * moves.
     */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
