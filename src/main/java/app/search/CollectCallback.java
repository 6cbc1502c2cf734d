/*
 * onHotWords posts TaskRunner kind 16, with this callback and the words, to the main thread, so
 * any thread may deliver them.
 */
package app.search;

import app.dispatch.TaskRunner;

import com.android.moviecat.App;
import com.android.moviecat.ui.activity.CollectActivity;

import java.util.List;

/** Takes the hot words for the search screen (dispatch TaskRunner 16). */
public final class CollectCallback {
    public final CollectActivity owner;

    public CollectCallback(CollectActivity owner) {
        this.owner = owner;
    }

    public void onHotWords(List<String> words) {
        App.runOnMain(new TaskRunner(this, words, 16));
    }
}
