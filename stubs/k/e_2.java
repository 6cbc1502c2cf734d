// Stand-in for an obfuscated appcompat internal (SupportActionModeWrapper); members used by the first commit only.
package k;

import android.content.Context;

import androidx.appcompat.view.ActionMode;

public class e_2 extends androidx.appcompat.view.SupportActionModeWrapper {
    public final ActionMode b;

    public e_2(Context context, ActionMode actionMode) {
        super(context, actionMode);
        this.b = actionMode;
    }
}
