/*
 * Lists search hits as text rows, rendering each hit's text as HTML. Holders use the layout's
 * generated binding class directly and set the text on the view themselves, with no binding
 * variables.
 */
package app.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.data.TextSearch;

import java.util.List;

import app.databinding.ItemStorySearchBinding;

/**
 * Hits of an in-book search (item_story_search): the text around each hit, marked up as HTML.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {
    public final List<TextSearch> items;

    public SearchAdapter(List<TextSearch> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The generated inflate with attachToParent false, since RecyclerView adds the view
        // itself.
        return new Holder(ItemStorySearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // This fromHtml overload with a mode flag exists from API 24; the legacy mode separates
        // block elements with blank lines.
        holder.binding.searchText.setText(Html.fromHtml(items.get(position).text, Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemStorySearchBinding binding;

        public Holder(ItemStorySearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
