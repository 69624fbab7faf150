/*
 * Shows books as data-bound cards; CollectionsAdapter builds one for each collection's horizontal
 * row. A holder gets the activity's shared model once at creation and a new book at each bind.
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

import app.databinding.BookCardBinding;

/**
 * Book cards (item_book).
 */
public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.Holder> {
    public final List<Book> items;

    public BooksAdapter(List<Book> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BookCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_book, parent, false);
        // The model is shared by all cards, so it is set at creation rather than on every bind; it
        // may be null outside a BaseActivity.
        binding.setViewModel(Presenter.of(parent.getContext()));
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setBook(items.get(position));
        // Without this flush the new book would reach the views only on the next frame, after a
        // recycled card had been drawn with the old one.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final BookCardBinding binding;

        public Holder(BookCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
