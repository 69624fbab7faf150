/*
 * Watches touches passing through the RecyclerView without consuming them. Touches over an item go
 * to a GestureDetector, and once a single tap completes, the callback gets that item's adapter
 * position.
 */
package app.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Detects a tap on an item of a RecyclerView and reports the item's position to its callback.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /** Receives the position of a tapped item. */
    public interface ItemClickCallback {
        void onItemClick(int position);
    }

    public final RecyclerView recyclerView;
    public final ItemClickCallback callback;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(final Context context, final RecyclerView recyclerView, final ItemClickCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true for the up event
                // that ends a tap, which is how the intercept below recognises one.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Events outside any child are never fed to the detector.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            int position = rv.getChildAdapterPosition(child);
            // NO_POSITION comes back for a child whose adapter position is not known, such as one
            // being removed; such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                callback.onItemClick(position);
            }
        }
        // Returning false leaves the touch to the RecyclerView and its children, so scrolling and
        // child clicks still work and onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
