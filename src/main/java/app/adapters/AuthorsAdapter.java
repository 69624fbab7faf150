/*
 * Shows authors in one of two layouts, fixed when the adapter is built. The one-argument
 * constructor gives item_author rows, and the span-count constructor gives item_all_authors grid
 * cells. onCreateViewHolder inflates the layout for that mode and sets the shared presenter, and
 * onBindViewHolder tells the two binding classes apart to set the author. getItemViewType is not
 * overridden, so all holders of one adapter use the same layout.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Author;

import java.util.List;

import app.databinding.AbstractAuthorBinding;
import app.databinding.AuthorHeaderBaseBinding;

/**
 * Authors: the home screen's row (item_author) or, built with a span count, the authors grid
 * (item_all_authors).
 */
public class AuthorsAdapter extends RecyclerView.Adapter<AuthorsAdapter.Holder> {
    public final List<Author> items;
    public final boolean grid;
    /**
     * Only stored: nothing in this class reads it, so the grid's column count comes from the
     * layout manager the caller attaches.
     */
    public final int spanCount;

    public AuthorsAdapter(List<Author> items) {
        this.items = items;
        this.grid = false;
        this.spanCount = 0;
    }

    public AuthorsAdapter(List<Author> items, int spanCount) {
        this.items = items;
        this.grid = true;
        this.spanCount = spanCount;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (grid) {
            AuthorHeaderBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_all_authors, parent, false);
            binding.setPresenter(Presenter.of(parent.getContext()));
            return new Holder(binding);
        }
        AbstractAuthorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_author, parent, false);
        // The row binding calls its presenter variable viewModel and the grid binding calls it
        // presenter; both receive the same activity model.
        binding.setViewModel(Presenter.of(parent.getContext()));
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The holder keeps the binding as its common supertype, so its concrete class decides
        // which setAuthor to call; it is always the type that the grid flag chose at creation.
        if (holder.binding instanceof AuthorHeaderBaseBinding) {
            ((AuthorHeaderBaseBinding) holder.binding).setAuthor(items.get(position));
        } else {
            ((AbstractAuthorBinding) holder.binding).setAuthor(items.get(position));
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Typed as ViewDataBinding so one holder class serves both layouts.
         */
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
