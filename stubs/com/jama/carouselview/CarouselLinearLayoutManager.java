/*
 * Stand-in for CarouselView's CarouselLinearLayoutManager (see CarouselView): the layout manager of the
 * carousel's RecyclerView, laying the items out in one horizontal row.
 */
package com.jama.carouselview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Items are not scaled here; the library's manager can scale them while scrolling.
 */
public class CarouselLinearLayoutManager extends LinearLayoutManager {
    CarouselLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
