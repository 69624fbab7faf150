/*
 * Uses the author's id as the paging key; storage and paging come from PagedRepository.
 */
package app.repository;

import com.valraro.makeyourbook.data.Author;

/**
 * The authors node as AuthorsListener read it last, paged by author id.
 */
public class AuthorsRepository extends PagedRepository<Author> {
    @Override
    protected String keyOf(Author author) {
        return author.id;
    }
}
