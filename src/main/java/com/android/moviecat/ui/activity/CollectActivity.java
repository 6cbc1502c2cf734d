/*
 * Shows the search screen with two lists: keywords used before, read from prefs at creation, and
 * hot words. A given text, a dialog pick or a direct call all end in search. The keyword dialog
 * reads its rows from recordAdapter.items through getDialogItems and reports the pick back through
 * onDialogItemClick.
 */
package com.android.moviecat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ComponentHolder;
import app.dialog.DialogHost;
import app.dispatch.TaskRunner;
import app.fragment.TextTarget;
import app.prefs.Prefs;

import com.android.moviecat.App;
import com.android.moviecat.R;
import com.android.moviecat.ui.adapter.RecordAdapter;
import com.android.moviecat.ui.adapter.WordAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The search screen: keywords used before (prefs "keyword") and hot words. A text it is given is searched, and the
 * keywords used before can be listed in a dialog, where a click searches one.
 */
public class CollectActivity extends AppCompatActivity implements TextTarget, DialogHost {
    public RecordAdapter recordAdapter;
    public WordAdapter wordAdapter;
    private RecyclerView record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        recordAdapter = new RecordAdapter(this);
        wordAdapter = new WordAdapter();
        // Prefs hold the keywords as a JSON string array; when that parses to null, the list
        // starts empty.
        String[] keywords = App.instance.gson.fromJson(Prefs.getString("keyword"), String[].class);
        if (keywords != null) {
            recordAdapter.items.addAll(Arrays.asList(keywords));
        }
        record = findViewById(R.id.record);
        record.setLayoutManager(new LinearLayoutManager(this));
        record.setAdapter(recordAdapter);
        RecyclerView word = findViewById(R.id.word);
        word.setLayoutManager(new LinearLayoutManager(this));
        word.setAdapter(wordAdapter);
        // Must run after record is found, because onRecordCount sets its visibility.
        onRecordCount(recordAdapter.items.size());
    }

    /** Searches for the keyword: it goes to the front of the keywords used before (dispatch TaskRunner 15). */
    public void search(String keyword) {
        App.runOnMain(new TaskRunner(this, keyword, 15));
    }

    @Override
    public void onText(String text) {
        search(text);
    }

    /** Opens the list dialog of the keywords used before (ComponentHolder kind 13). */
    public void showKeywords() {
        new ComponentHolder(this).setupRecycler();
    }

    @Override
    public List<?> getDialogItems() {
        // The live list, not a copy; DialogAdapter makes its own copy when built.
        return recordAdapter.items;
    }

    @Override
    public void onDialogItemClick(Object item) {
        // The rows come from recordAdapter.items, which holds only strings, so the cast holds.
        search((String) item);
    }

    /** The keyword list shows only when it has entries. */
    public void onRecordCount(int count) {
        record.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
