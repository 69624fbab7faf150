/*
 * Holds the given TextChunker, unchanged, for as long as this ViewModel is retained.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.books.TextChunker;

/**
 * A view model over a TextChunker, served by the component's factory.
 */
public class TextChunkerViewModel extends ViewModel {
    public final TextChunker chunker;

    public TextChunkerViewModel(TextChunker chunker) {
        this.chunker = chunker;
    }
}
