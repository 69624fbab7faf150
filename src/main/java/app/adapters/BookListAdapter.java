/*
 * Shows books as library rows. Each row's binding is inflated once with the host activity's shared
 * model, then rebound to the book at its position and flushed at once. The list is kept by
 * reference, not copied.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import java.util.List;

import app.databinding.ItemLibraryBinding;

/**
 * Rows of a library list (item_library).
 */
public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.Holder> {
    public final List<Book> items;
    /** as the list screen gives it; the rows do not depend on it */
    public final int mode;

    public BookListAdapter(List<Book> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLibraryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_library, parent, false);
        // Set once per holder since the model is the same for every row; it is null when the
        // context chain leads to no BaseActivity.
        binding.setViewModel(Presenter.of(parent.getContext()));
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setBook(items.get(position));
        // Flushes the new book into the views now, so a recycled row never shows the previous book
        // for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemLibraryBinding binding;

        public Holder(ItemLibraryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
