package fragments;

import androidx.fragment.app.Fragment;

/**
 * The video screen of a site; its prompt is shown by DispatchAdapter.onResult.
 */
public class VideoFragment extends Fragment {
}
