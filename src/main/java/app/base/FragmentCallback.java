package app.base;

import app.views.RecyclerItemClickListener;

/**
 * A lambda class passing the {@link RecyclerItemClickListener}
 * callbacks to the fragment
 */
public class FragmentCallback implements RecyclerItemClickListener.ItemClickCallback {

    /**
     * Holds the fragment so RecyclerItemClickListener callbacks can reach it.
     */
    public final BaseFragment fragment;

    public FragmentCallback(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final int position) {
        fragment.onItemClicked(position);
    }

}
