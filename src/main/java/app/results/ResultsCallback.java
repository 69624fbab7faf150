package app.results;

import com.jama.carouselview.CarouselViewListener;

/**
 * A carousel item binder: the carousel calls onBindView for each item view it inflates.
 */
public interface ResultsCallback extends CarouselViewListener {
}
