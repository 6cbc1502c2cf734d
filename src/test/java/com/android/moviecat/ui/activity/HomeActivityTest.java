/*
 * Checks HomeActivity's bottom navigation. Pages are fragments tagged by position: each is created
 * on its first visit and afterwards shown or hidden rather than replaced. App tracks the current
 * activity until it is destroyed. The live item shows a toast when there are no lives and leaves
 * the selection on the first page.
 */
package com.android.moviecat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.android.moviecat.App;
import com.android.moviecat.AppTestBase;
import com.android.moviecat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ui.PrimaryTabFragment;
import ui.SecondaryTabFragment;

public class HomeActivityTest extends AppTestBase {

    private static Fragment page(HomeActivity home, int position) {
        // A page is found by the tag "android:switcher:" plus its position; null means that page
        // was never created.
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + position);
    }

    private static boolean shown(Fragment page) {
        // Hidden pages stay resumed, so a page counts as shown only when it is resumed and also
        // not hidden.
        return page.isResumed() && !page.isHidden();
    }

    private static void tap(HomeActivity home, int itemId) {
        home.findViewById(itemId).performClick();
        // Idling runs any fragment work the click queued before the assertions look at the pages.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherShowsFirstPageAndNavigationSwitchesPages() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertSame(home, App.instance.currentActivity);
        assertTrue(page(home, 0) instanceof PrimaryTabFragment);
        assertTrue(shown(page(home, 0)));
        // The second page does not exist until its item is first tapped.
        assertNull(page(home, 1));

        tap(home, R.id.menu_1);
        assertTrue(page(home, 1) instanceof SecondaryTabFragment);
        assertTrue(shown(page(home, 1)));
        assertTrue(page(home, 0).isHidden());
        assertEquals(R.id.menu_1, home.binding.navigation.getSelectedItemId());

        // the first page is shown again, not made anew
        Fragment first = page(home, 0);
        tap(home, R.id.menu_0);
        assertSame(first, page(home, 0));
        assertTrue(shown(first));
        assertTrue(page(home, 1).isHidden());

        controller.pause().stop().destroy();
        // Destroying the activity clears App's current activity.
        assertNull(App.instance.currentActivity);
    }

    @Test
    public void liveItemToastsWithoutLives() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.menu_2);
        // With no lives, the live item shows the table_0 text, starts no activity and leaves
        // menu_0 selected.
        assertEquals(home.getString(R.string.table_0), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(R.id.menu_0, home.binding.navigation.getSelectedItemId());
    }
}
