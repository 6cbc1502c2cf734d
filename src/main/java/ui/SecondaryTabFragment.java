package ui;

import androidx.fragment.app.Fragment;

/** The home screen's second page (tab 1, MultiTypeHolder.selectTab). */
public class SecondaryTabFragment extends Fragment {
}
