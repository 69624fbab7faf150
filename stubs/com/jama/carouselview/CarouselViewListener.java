/* Stand-in for CarouselView's CarouselViewListener (see CarouselView): fills one item's view. */
package com.jama.carouselview;

import android.view.View;

public interface CarouselViewListener {
    void onBindView(View view, int position);
}
