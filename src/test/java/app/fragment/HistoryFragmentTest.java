/*
 * Tests the "last watched" popup the home page shows on resume. A history list is saved in Prefs,
 * HomeActivity is set up, and the main looper is idled. The latest PopupWindow must show the entry
 * with the largest createTime, stay up for about 2.5 seconds and close on a click.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.prefs.Prefs;

import com.android.moviecat.AppTestBase;
import com.android.moviecat.R;
import com.android.moviecat.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The home page (PrimaryTabFragment, a HistoryFragment): the "last watched" popup on resume. */
public class HistoryFragmentTest extends AppTestBase {

    private PopupWindow resumeWithHistory() {
        // Newest has the larger createTime but comes second, so the popup must pick by time, not
        // by list position.
        Prefs.put("[{\"vodName\":\"Older\",\"createTime\":1},{\"vodName\":\"Newest\",\"createTime\":9}]", "history");
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Idling the main looper runs the posted work that shows the popup.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void resumeShowsNewestNameAndDismissesAfterTwoAndAHalfSeconds() {
        PopupWindow popup = resumeWithHistory();

        assertTrue(popup.isShowing());
        assertEquals("Newest", ((TextView) popup.getContentView().findViewById(R.id.popup_name)).getText().toString());
        assertEquals(popup.getContentView().getContext().getString(R.string.last_watched),
                ((TextView) popup.getContentView().findViewById(R.id.popup_title)).getText().toString());
        // the fade-in frames already moved the clock a little past the post
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(popup.isShowing());
        // The remaining 500 ms passes the 2.5 s mark, and the popup is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(popup.isShowing());
    }

    @Test
    public void clickDismissesThePopup() {
        PopupWindow popup = resumeWithHistory();

        // A click on the content closes the popup at once, without waiting for the timer.
        popup.getContentView().performClick();

        assertFalse(popup.isShowing());
    }
}
