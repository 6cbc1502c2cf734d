/*
 * Shows a site's categories as tabs. select marks exactly the chosen Class activated and rebinds
 * every row, and binding copies that flag onto the row's activated state.
 */
package com.android.moviecat.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.moviecat.R;
import com.android.moviecat.bean.Class;

import java.util.ArrayList;

/**
 * The category tabs of a site: each type's name, the selected one activated.
 */
public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.Holder> {
    public final ArrayList<Class> items = new ArrayList<>();

    public void refresh() {
        // Rebinds all rows, since the changed items are not tracked.
        notifyDataSetChanged();
    }

    public void select(int position) {
        // One pass sets every flag, so the previous selection is cleared too: with three tabs,
        // select(1) leaves false, true, false, and a position outside the list leaves none
        // activated.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setActivated(i == position);
        }
        refresh();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(items.get(position).getTypeName());
        view.setActivated(items.get(position).isActivated());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
