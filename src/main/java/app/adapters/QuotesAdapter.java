/*
 * Shows quotes as data-bound cards wired to two models. The SavedQuotesViewModel passed in is set
 * as viewModel, and the activity's shared model is set as itemActions; both are set once per
 * holder. Each bind sets the quote and replaces the save button's click listener so that it
 * captures that quote.
 */
package app.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.UserQuotesActivity;
import com.valraro.makeyourbook.data.Quote;

import java.util.List;

import app.databinding.ItemQuoteBinding;
import app.viewmodel.SavedQuotesViewModel;

/**
 * Quote cards (item_quote); the saved-quotes model handles their actions, the save icon opens the
 * quote in UserQuotesActivity.
 */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.Holder> {
    public final List<Quote> items;
    public final SavedQuotesViewModel model;

    public QuotesAdapter(List<Quote> items, SavedQuotesViewModel model) {
        this.items = items;
        this.model = model;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemQuoteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_quote, parent, false);
        binding.setViewModel(model);
        binding.setItemActions(Presenter.of(parent.getContext()));
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Quote quote = items.get(position);
        holder.binding.setQuote(quote);
        // Set at each bind, not at creation, because the lambda captures this position's quote; a
        // recycled card gets a new listener. The quote travels as its toString text under the
        // "quote" extra.
        holder.binding.saveButton.setOnClickListener(view -> view.getContext().startActivity(
                new Intent(view.getContext(), UserQuotesActivity.class).putExtra("quote", quote.toString())));
        // Flushes bindings now so the recycled card shows its new quote at once.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemQuoteBinding binding;

        public Holder(ItemQuoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
