/*
 * Checks dp-to-pixel conversion and the screen measures under a fixed 400 x 700 dp hdpi
 * configuration, then again after switching to landscape.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.moviecat.AppTestBase;
import com.android.moviecat.ui.activity.LiveActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class UiUtilsTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w400dp-h700dp-hdpi")
    public void measuresFollowDensityAndOrientation() {
        // density 1.5: 3 dp is 4.5 px, truncated to 4
        assertEquals(4, UiUtils.dpToPx(3));
        LiveActivity activity = Robolectric.setupActivity(LiveActivity.class);
        assertFalse(UiUtils.isLandscape(activity));
        // At density 1.5, 400 dp wide is 600 px and 700 dp tall is 1050 px.
        assertEquals(600, UiUtils.getScreenWidth(activity));
        assertEquals(1050, UiUtils.getScreenHeight(activity));

        // Adding the landscape qualifier swaps the axes, and a new activity is set up so it reads
        // the new configuration: width becomes 1050 and height 600.
        RuntimeEnvironment.setQualifiers("+land");
        LiveActivity turned = Robolectric.setupActivity(LiveActivity.class);
        assertTrue(UiUtils.isLandscape(turned));
        assertEquals(1050, UiUtils.getScreenWidth(turned));
        assertEquals(600, UiUtils.getScreenHeight(turned));
    }
}
