package com.android.moviecat.ui.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.CacheJournal;
import app.dialog.DialogHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the dialog_log list dialog (CacheJournal): the host's items as text. A click hands the
 * item to the host and closes the dialog.
 */
public class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.Holder> {
    private final CacheJournal dialog;
    public final List<Object> items;

    public EntryAdapter(CacheJournal dialog) {
        this.dialog = dialog;
        this.items = new ArrayList<>(((DialogHost) dialog.host).getDialogItems());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        view.setFocusable(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(String.valueOf(item));
        view.setOnClickListener(v -> {
            ((DialogHost) dialog.host).onDialogItemClick(item);
            ((Dialog) dialog.dialog).dismiss();
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
