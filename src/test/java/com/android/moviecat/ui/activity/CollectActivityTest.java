/*
 * Tests the search screen's keyword history, hot words and keyword dialog. Searches are stored
 * newest first as a JSON array under the keyword pref, at most eight of them. The lists are
 * checked after the main looper has run the updates the activity posts.
 */
package com.android.moviecat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.TaskRunner;
import app.prefs.Prefs;
import app.search.CollectCallback;

import com.android.moviecat.AppTestBase;
import com.android.moviecat.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectActivityTest extends AppTestBase {

    @Test
    public void searchMovesRepeatedKeywordToFrontAndSavesIt() {
        // The history is stored before the activity is created, because it is read at start.
        Prefs.put("[\"a\",\"b\",\"c\"]", "keyword");
        CollectActivity activity = Robolectric.setupActivity(CollectActivity.class);

        activity.search("b");
        ShadowLooper.idleMainLooper();

        // "b" is already in the history, so it moves to the front rather than appearing twice: [a,
        // b, c] becomes [b, a, c], and the pref is rewritten in that order.
        assertEquals(Arrays.asList("b", "a", "c"), activity.recordAdapter.items);
        assertEquals("[\"b\",\"a\",\"c\"]", Prefs.getString("keyword"));
    }

    @Test
    public void firstKeywordShowsTheListAndTheNinthDropsTheOldest() {
        CollectActivity activity = Robolectric.setupActivity(CollectActivity.class);
        View record = activity.findViewById(R.id.record);
        // With no stored history the record list starts hidden.
        assertEquals(View.GONE, record.getVisibility());

        for (int i = 1; i <= 9; i++) {
            activity.search("k" + i);
        }
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, record.getVisibility());
        // Nine searches against a limit of eight: k1 is the oldest and is dropped, leaving k9 down
        // to k2.
        assertEquals(Arrays.asList("k9", "k8", "k7", "k6", "k5", "k4", "k3", "k2"), activity.recordAdapter.items);
    }

    @Test
    public void hotWordsShowTheFirstTwenty() {
        CollectActivity activity = Robolectric.setupActivity(CollectActivity.class);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            words.add("w" + i);
        }

        new CollectCallback(activity).onHotWords(words);
        ShadowLooper.idleMainLooper();

        // Of the 25 words delivered, only w0 to w19 reach the adapter.
        assertEquals(words.subList(0, 20), activity.wordAdapter.items);
    }

    @Test
    public void deliveredTextIsSearched() {
        CollectActivity activity = Robolectric.setupActivity(CollectActivity.class);

        // Mode 25 delivers the text "hello" to the activity, which searches it, so it becomes the
        // only history entry.
        new TaskRunner(activity, "hello", 25).run();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("hello"), activity.recordAdapter.items);
    }

    @Test
    public void keywordDialogShowsOnlyWithKeywordsAndAClickSearchesOne() {
        CollectActivity activity = Robolectric.setupActivity(CollectActivity.class);
        // With empty history no dialog is shown, so there is no latest dialog.
        activity.showKeywords();
        assertNull(ShadowDialog.getLatestDialog());

        Prefs.put("[\"a\",\"b\"]", "keyword");
        // A new activity is set up after the pref is stored, because the history is read when the
        // activity is created.
        activity = Robolectric.setupActivity(CollectActivity.class);
        activity.showKeywords();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking the second row picks "b". The dialog closes and "b" is searched, which moves it
        // ahead of "a".
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("b", "a"), activity.recordAdapter.items);
    }
}
