/*
 * Backs the list dialog: the rows are a copy of the host's items taken at construction, each shown
 * as its String.valueOf text. A click passes the item to the host first and then dismisses the
 * dialog, which is fetched only at that moment.
 */
package com.android.moviecat.ui.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.ComponentHolder;
import app.dialog.DialogHost;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Rows of the list dialog (ComponentHolder kind 13): the host's items as text. A click hands the
 * item to the host and closes the dialog.
 */
public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.Holder> {
    private final DialogHost host;
    private final Supplier<Object> dialog;
    public final List<Object> items;

    public DialogAdapter(ComponentHolder holder) {
        // ComponentHolder supplies the host as first and the dialog as third; reading third inside
        // the supplier picks up a dialog set after this adapter is made.
        this((DialogHost) holder.first, () -> holder.third);
    }

    protected DialogAdapter(DialogHost host, Supplier<Object> dialog) {
        this.host = host;
        this.dialog = dialog;
        // A copy, so later changes to the host's list do not show here; getDialogItems must not
        // return null.
        this.items = new ArrayList<>(host.getDialogItems());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // Focusable so rows can take focus when the list is navigated without touch.
        view.setFocusable(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(String.valueOf(item));
        view.setOnClickListener(v -> {
            host.onDialogItemClick(item);
            ((Dialog) dialog.get()).dismiss();
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
