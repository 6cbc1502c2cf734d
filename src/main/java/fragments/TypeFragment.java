/*
 * Shows a horizontal strip of category tabs above a pager that holds one blank page per tab, and
 * both are sized from typeAdapter.items. Results posted to result are observed only once the view
 * exists, through a DispatchAdapter built with kind 0, tied to the view lifecycle. refresh()
 * empties the tab list, makes the pager drop every page, shows the progress bar and sets
 * resetPending; needsRefresh() reports whether there is anything to drop. binding is null until
 * onCreateView runs, so refresh, selectType and updateViews must not be called before then.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.extractor.DispatchAdapter;

import com.android.moviecat.R;
import com.android.moviecat.bean.Result;
import com.android.moviecat.ui.adapter.TypeAdapter;
import com.android.moviecat.ui.custom.CustomViewPager;

import layouts.ProgressLayout;
import pager.PagerSource;

/**
 * A site's home screen: category tabs over a pager with one page per category. Each Result posted
 * to {@link #result} fills the tabs (DispatchAdapter default kind).
 */
public class TypeFragment extends Fragment {
    /**
     * A value posted before onViewCreated is not lost, because LiveData hands its latest value to
     * an observer when it starts observing.
     */
    public final MutableLiveData<Result> result = new MutableLiveData<>();
    public final TypeAdapter typeAdapter = new TypeAdapter();
    /**
     * Assigned in onCreateView and never cleared here, so after the view is destroyed it still
     * points at the old views.
     */
    public Binding binding;
    /** A new result replaces tabs already shown instead of adding to them. */
    public boolean autoRefresh;
    /** The pager goes back to page 0 when the next tabs arrive. */
    public boolean resetPending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_type, container, false));
        // Tabs are laid out in a single horizontal row.
        binding.type.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.type.setAdapter(typeAdapter);
        // A new Pages is made each time the view is created; it reads its count from
        // typeAdapter.items on every call.
        binding.viewPager.setAdapter(new Pages());
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Using the view's lifecycle owner stops delivery when the view is destroyed, and a
        // re-created view registers a fresh observer.
        result.observe(getViewLifecycleOwner(), new DispatchAdapter(this, 0));
    }

    /**
     * True only while tabs are shown, that is, when refresh() would have something to clear.
     */
    public boolean needsRefresh() {
        return !typeAdapter.items.isEmpty();
    }

    /** Drops the tabs shown and waits, loading, for the next result. */
    public void refresh() {
        // The list is cleared before notifying the pager, so the pager reads a count of 0 and,
        // because getItemPosition returns POSITION_NONE, destroys every existing page.
        typeAdapter.items.clear();
        typeAdapter.refresh();
        binding.viewPager.getAdapter().notifyDataSetChanged();
        binding.loadingView.progressBar.setVisibility(View.VISIBLE);
        resetPending = true;
    }

    public void selectType(int position) {
        // This only scrolls the strip so that the tab is visible; it neither selects the tab nor
        // moves the pager.
        binding.type.scrollToPosition(position);
    }

    public void updateViews() {
        // The strip is hidden entirely when there are no tabs, so an empty result leaves no blank
        // row.
        binding.type.setVisibility(typeAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the views of fragment_type, looked up once by id; loadingView is wrapped so that its
     * bar is reached as loadingView.progressBar.
     */
    public static final class Binding {
        public final View root;
        public final RecyclerView type;
        public final CustomViewPager viewPager;
        public final ProgressLayout loadingView;
        public final ImageView emptyView;

        Binding(View root) {
            this.root = root;
            this.type = root.findViewById(R.id.type);
            this.viewPager = root.findViewById(R.id.viewPager);
            this.loadingView = new ProgressLayout(root.findViewById(R.id.loadingView));
            this.emptyView = root.findViewById(R.id.emptyView);
        }
    }

    /** One page per tab. */
    private final class Pages extends PagerSource {
        /**
         * The count follows the tab list live, so any change to the list must be followed by
         * notifyDataSetChanged, or the pager and the list disagree.
         */
        @Override
        public int getCount() {
            return typeAdapter.items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, because instantiateItem returns the view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every page is an empty View.
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and
            // re-create all pages, so no page of an old tab survives a refresh.
            return POSITION_NONE;
        }
    }
}
