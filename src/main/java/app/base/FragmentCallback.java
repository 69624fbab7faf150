package app.base;

import app.views.SearchView;

/**
 * A lambda class passing the {@link SearchView}
 * callbacks to the fragment
 */
public class FragmentCallback implements SearchView.SearchCallback {

    /**
     * Holds the fragment so SearchView callbacks can reach it.
     */
    public final BaseFragment fragment;

    public FragmentCallback(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final int position) {
        fragment.onStateChanged(position);
    }

}
