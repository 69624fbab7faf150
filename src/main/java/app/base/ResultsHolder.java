package app.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import java.util.List;

import app.books.ImageLoader;

import app.results.ResultsCallback;

/**
 * A lambda class holding the results for {@link HomeFragment}
 */
public final class ResultsHolder implements ResultsCallback {

    /**
     * Pairs the home fragment with the list of items to deliver to it.
     */
    public final HomeFragment fragment;
    public final List items;

    public ResultsHolder(final HomeFragment fragment, final List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onBindView(final View view, final int position) {
        Book book = (Book) items.get(position);
        ((TextView) view.findViewById(R.id.carousel_title)).setText(book.name);
        ImageLoader.loadImage((ImageView) view.findViewById(R.id.carousel_image), book.img);
        // Like every other book card, a carousel book opens its details.
        view.setOnClickListener(v -> fragment.viewModel.openBook(v, book));
    }

}
