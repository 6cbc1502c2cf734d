/*
 * Checks HolderWrapper built around a View that is also an OnDismissListener. Its target must be a
 * Dialog whose context chain leads back to the current HomeActivity and whose root view is that
 * View's. Dismissing the dialog must notify the View once the main looper runs.
 */
package app.events;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;

import com.android.moviecat.AppTestBase;
import com.android.moviecat.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class TipDialogTest extends AppTestBase {

    /**
     * Records that the dismiss callback arrived, so the test can check it.
     */
    static class Tip extends View implements DialogInterface.OnDismissListener {
        boolean dismissed;

        Tip(Context context) {
            super(context);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            dismissed = true;
        }
    }

    @Test
    public void tipDialogOpensOnTheCurrentActivityAndTellsTheTipWhenDismissed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Tip tip = new Tip(home);
        Dialog dialog = (Dialog) new HolderWrapper(tip).target;
        Context context = dialog.getContext();
        // The dialog's context may be wrapped several times, so base contexts are unwrapped until
        // the activity is reached.
        while (!(context instanceof HomeActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        assertSame(home, context);

        dialog.show();
        assertSame(dialog.getWindow().getDecorView(), tip.getRootView());
        dialog.dismiss();
        // Dialog dismiss listeners are delivered through a handler message, so the looper must run
        // before the flag is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(tip.dismissed);
    }
}
