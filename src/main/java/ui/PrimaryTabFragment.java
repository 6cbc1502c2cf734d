package ui;

import androidx.fragment.app.Fragment;

/** The home screen's first page (tab 0, MultiTypeHolder.selectTab). */
public class PrimaryTabFragment extends Fragment {
}
