package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.valraro.makeyourbook.data.Article;
import com.valraro.makeyourbook.data.MyPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles node as ArticlesListener read it last: all articles in key order, their count,
 * and the page that loadPage picked.
 */
public class ArticlesRepository {
    public List<Article> items = new ArrayList<>();
    public MutableLiveData<Long> count = new MutableLiveData<>();
    public MutableLiveData<List<Article>> page = new MutableLiveData<>();

    /** Publishes the page_size articles after pager.last_key (from the first when it is empty). */
    public void loadPage(MyPager pager) {
        int start = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(pager.last_key)) {
                start = i + 1;
            }
        }
        page.setValue(new ArrayList<>(items.subList(Math.min(start, items.size()), Math.min(start + pager.page_size, items.size()))));
    }
}
