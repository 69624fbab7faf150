/*
 * Splits a book's text into pages with TextChunker, keeps the resulting list, and publishes that
 * same list through the chunker's chunks LiveData.
 */
package app.data;

import android.content.Context;

import app.books.TextChunker;

import java.util.ArrayList;

/**
 * The text of the book being read, as pages of at most 5000 characters.
 */
public class BookRepository {
    public final TextChunker chunker;
    public ArrayList<String> pages = new ArrayList<>();

    public BookRepository(Context context) {
        this.chunker = new TextChunker(context);
    }

    public void setText(String text) {
        pages = chunker.splitIntoChunks(text);
        // LiveData.setValue must be called on the main thread, so setText carries the same rule.
        chunker.chunks.setValue(pages);
    }

    public Iterable<String> getPages() {
        return pages;
    }
}
