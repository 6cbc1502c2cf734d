package ui;

import app.fragment.HistoryFragment;

/** The home screen's first page (tab 0, MultiTypeHolder.selectTab): it shows the "last watched" popup on resume. */
public class PrimaryTabFragment extends HistoryFragment {
}
