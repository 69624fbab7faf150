/*
 * Lists keyed choices as plain one-line text rows. Each holder keeps the shared ObservableField
 * and, after each bind, the item it shows. The ActionClickListener is built on the holder, so when
 * a row is tapped it can reach both.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.handlers.ActionClickListener;

/**
 * A list of keyed items to choose from; a tap publishes the item's key as the selection.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    public final List<Item> items;
    /**
     * The same field is handed to every holder, so all rows refer to one selection.
     */
    public final ObservableField<String> selection;

    public ItemAdapter(List<Item> items, ObservableField<String> selection) {
        this.items = items;
        this.selection = selection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view, selection);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reassigned on every bind, so after recycling the holder refers to the item now shown,
        // not the one it was first bound to.
        holder.item = items.get(position);
        ((TextView) holder.itemView).setText(holder.item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Item {
        public final String key;
        public final String title;

        public Item(String key, String title) {
            this.key = key;
            this.title = title;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ObservableField<String> selection;
        /**
         * Null until the first bind; it is mutable because recycling moves the holder between
         * items.
         */
        public Item item;

        public ViewHolder(View view, ObservableField<String> selection) {
            super(view);
            this.selection = selection;
            // The listener gets the holder rather than an item, so it is created once and still
            // reaches every later item.
            view.setOnClickListener(new ActionClickListener(this));
        }
    }
}
