/*
 * Shows the home screen's collections as nested lists. Every outer row holds a label and its own
 * horizontal RecyclerView, and binding a row fills that inner list with a new BooksAdapter over
 * the collection's books. The outer list is kept by reference.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Collection;

import java.util.List;

import app.databinding.SectionBaseBinding;

/**
 * The home screen's collections (item_collection): each a label over a row of its books.
 */
public class CollectionsAdapter extends RecyclerView.Adapter<CollectionsAdapter.Holder> {
    public final List<Collection> items;

    public CollectionsAdapter(List<Collection> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SectionBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_collection, parent, false);
        // The horizontal layout manager is attached once per outer holder at creation, so a bind
        // only swaps the adapter; without a layout manager the inner list would lay out nothing.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Collection collection = items.get(position);
        holder.binding.labelView.setText(collection.name);
        // A new adapter on every bind, because a recycled row may have shown another collection;
        // the inner list is replaced, not updated.
        holder.binding.recyclerView.setAdapter(new BooksAdapter(collection.books));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final SectionBaseBinding binding;

        public Holder(SectionBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
