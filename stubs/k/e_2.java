// Stand-in for an obfuscated appcompat internal (SupportActionModeWrapper); members used by the first commit only.
package k;

import android.content.Context;

public class e_2 extends androidx.appcompat.view.SupportActionModeWrapper {
    public final a_2 b;

    public e_2(Context context, a_2 actionMode) {
        super(context, actionMode);
        this.b = actionMode;
    }
}
