// Stand-in for a renamed Material internal (bottom sheet dialog); members used by the first commit only.
package sheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    public EdgeCallback edgeCallback;
    public BottomSheetBehavior behavior;
    public FrameLayout container;

    public SheetDialog(Context context) {
        // Unlike Material's dialog, this applies no bottom-sheet theme.
        super(context);
    }
}
