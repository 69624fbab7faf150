package app.base;

import java.util.List;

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

}
