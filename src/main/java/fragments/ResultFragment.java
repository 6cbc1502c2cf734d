/*
 * Shows a site's categories in a vertical list. A Result set on result reaches the DispatchAdapter
 * observer, and showResult replaces the adapter's items with the result's types and redraws.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.extractor.DispatchAdapter;

import com.android.moviecat.bean.Result;
import com.android.moviecat.ui.adapter.TypeAdapter;

/**
 * Lists what a site answered; each Result posted to {@link #result} is shown (DispatchAdapter kind 11).
 */
public class ResultFragment extends Fragment {
    public final MutableLiveData<Result> result = new MutableLiveData<>();
    public final TypeAdapter adapter = new TypeAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed and a new
        // view receives the latest value again.
        result.observe(getViewLifecycleOwner(), new DispatchAdapter(this, 11));
    }

    public void showResult(Result result) {
        // Only the types are shown; the result's filters are not used here.
        adapter.items.clear();
        adapter.items.addAll(result.getTypes());
        adapter.refresh();
    }
}
