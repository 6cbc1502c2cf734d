/*
 * Base fragment holding a mutable list of tab titles for its subclasses to fill.
 */
package app.cache;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment with tabs over a pager; the titles are kept in page order.
 */
public class TabHostFragment extends Fragment {
    public final List<CharSequence> tabTitles = new ArrayList<>();
}
