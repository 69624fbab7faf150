/*
 * Shows articles as data-bound cards. Each holder is inflated once and gets the hosting activity's
 * shared model as presenter; each bind only swaps the article and flushes the binding. The list is
 * kept by reference, so a caller that changes it must notify the adapter itself.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Article;

import java.util.List;

import app.databinding.ArticleItemBaseBinding;

/**
 * Article cards (item_article).
 */
public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.Holder> {
    public final List<Article> items;
    /** as the list screen gives it; the cards do not depend on it */
    public final int mode;

    public ArticlesAdapter(List<Article> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArticleItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_article, parent, false);
        // Set once at creation because every card gets the same model; it is null when the
        // parent's context chain holds no BaseActivity.
        binding.setPresenter(Presenter.of(parent.getContext()));
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setArticle(items.get(position));
        // Applies the new article to the views now, so a recycled card does not show the previous
        // article until the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ArticleItemBaseBinding binding;

        public Holder(ArticleItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
