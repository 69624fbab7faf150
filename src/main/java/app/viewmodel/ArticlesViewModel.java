/*
 * Exposes ArticlesRepository's count and page as read-only LiveData and forwards page requests to
 * it. ArticlesListener has to be given this same repository for its reads to show up here.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.books.SavedQuotesRepository;
import app.repository.ArticlesRepository;

import com.valraro.makeyourbook.data.Article;
import com.valraro.makeyourbook.data.MyPager;

import java.util.List;

/**
 * The articles list: ArticlesListener fills the repository; count is the total count, page the
 * page loadPage picks.
 */
public class ArticlesViewModel extends ViewModel {
    public final ArticlesRepository repository = new ArticlesRepository();
    /**
     * These are the same objects as the repository's fields, so every value the repository
     * publishes appears here with no copying.
     */
    public final LiveData<Long> count = repository.count;
    public final LiveData<List<Article>> page = repository.page;

    public ArticlesViewModel(SavedQuotesRepository quotes) {
    }

    public void loadPage(MyPager pager) {
        repository.loadPage(pager);
    }
}
