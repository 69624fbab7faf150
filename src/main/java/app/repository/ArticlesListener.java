/*
 * Fills ArticlesRepository from one read of the articles node. Constructing the listener withdraws
 * the repository's count and page, so it should be made just as the read starts. onDataChange
 * turns each map-valued child into an Article by way of JSON and publishes the list. onCancelled
 * publishes a count of 0.
 */
package app.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valraro.makeyourbook.data.Article;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the articles node into the repository: each child is an article (its key the id), then
 * the count is published.
 */
public class ArticlesListener implements ValueEventListener {
    public final ArticlesRepository repository;

    public ArticlesListener(ArticlesRepository repository) {
        this.repository = repository;
        repository.withdraw();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        List<Article> articles = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            // Children whose value is not a map, such as a bare string or number, are skipped and
            // not counted.
            if (child.getValue() instanceof Map) {
                Article article = (Article) new Article(new JSONObject((Map) child.getValue()).toString()).init();
                // The child's key replaces any id that the JSON held.
                article.id = child.getKey();
                articles.add(article);
            }
        }
        repository.publish(articles);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Only the count is set; items keep the previous read and page stays as withdraw left it.
        repository.count.setValue(0L);
    }
}
