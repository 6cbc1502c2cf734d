/*
 * Each time the fragment resumes, it reads the stored history. Only when there is some does it
 * post TaskRunner kind 24, with itself and the items, to the main thread.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import app.dispatch.TaskRunner;

import com.android.moviecat.App;
import com.android.moviecat.bean.History;

import java.util.List;

/** Watch history; on resume it shows the "last watched" popup (dispatch TaskRunner 24). */
public class HistoryFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        List<History> items = History.get();
        if (!items.isEmpty()) {
            App.runOnMain(new TaskRunner(this, items, 24));
        }
    }
}
