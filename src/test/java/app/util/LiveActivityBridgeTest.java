/*
 * Checks that LiveActivityBridge shows a CharSequence message as a toast and that hidePanel hides
 * the live screen's panel.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.android.moviecat.AppTestBase;
import com.android.moviecat.R;
import com.android.moviecat.ui.activity.LiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LiveActivityBridgeTest extends AppTestBase {

    @Test
    public void messageIsToastedAndHidePanelHidesTheLivePanel() {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        LiveActivityBridge bridge = new LiveActivityBridge(live);
        bridge.showMessage(new StringBuilder("channel list loaded"));
        // The toast is posted to the main thread, so it appears only after the looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals("channel list loaded", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, live.findViewById(R.id.panel).getVisibility());
        // The panel is hidden right away, without idling the looper.
        bridge.hidePanel();
        assertEquals(View.GONE, live.findViewById(R.id.panel).getVisibility());
    }
}
