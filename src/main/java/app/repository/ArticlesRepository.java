/*
 * Uses the article's id as the paging key; storage and paging come from PagedRepository.
 */
package app.repository;

import com.valraro.makeyourbook.data.Article;

/**
 * The articles node as ArticlesListener read it last, paged by article id.
 */
public class ArticlesRepository extends PagedRepository<Article> {
    @Override
    protected String keyOf(Article article) {
        return article.id;
    }
}
