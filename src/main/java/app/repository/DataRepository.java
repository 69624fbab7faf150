package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.valraro.makeyourbook.data.Author;
import com.valraro.makeyourbook.data.MyPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The authors node as AuthorsListener read it last: all authors in key order, their count, and
 * the page that loadPage picked.
 */
public class DataRepository {
    public List<Author> items = new ArrayList<>();
    public MutableLiveData<Long> count = new MutableLiveData<>();
    public MutableLiveData<List<Author>> page = new MutableLiveData<>();

    /** Publishes the page_size authors after pager.last_key (from the first when it is empty). */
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
