/*
 * Stand-in for CarouselView (com.jama.carouselview, served only from JitPack, not reachable here).
 * A working horizontal carousel: a RecyclerView that inflates the set layout resource once for each
 * of `size` items and hands each view with its position to the listener's onBindView, snapping one
 * item at a time, with a row of dots marking the current item and, when auto-play is on, a step to
 * the next item every few seconds while the view is attached.
 */
package com.jama.carouselview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only size, resource, indicator hiding, auto-play and listener can be set here; the library also
 * offers settings such as item spacing, offset, scaling and indicator animation.
 */
public class CarouselView extends FrameLayout {
    /**
     * The delay is fixed here; the library lets it be set with setAutoPlayDelay.
     */
    private static final long AUTO_PLAY_DELAY = 3500;

    private final RecyclerView recyclerView;
    private final LinearLayout indicator;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CarouselLinearLayoutManager layoutManager;
    private CarouselViewListener listener;
    private int size;
    private int resource;
    private boolean resourceSet;
    private boolean autoPlay;
    private boolean shown;
    private int current;

    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            if (size > 0) {
                recyclerView.smoothScrollToPosition((current + 1) % size);
            }
            handler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setResource(int resource) {
        this.resource = resource;
        this.resourceSet = true;
    }

    public void hideIndicator(boolean hide) {
        indicator.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setAutoPlay(boolean enableAutoPlay) {
        this.autoPlay = enableAutoPlay;
        if (shown) {
            startAutoPlay();
        }
    }

    public void setCarouselViewListener(CarouselViewListener l) {
        this.listener = l;
    }

    /** Builds the carousel from the size, resource and listener set before. */
    public void show() {
        if (!resourceSet) {
            throw new RuntimeException("Please add a resource layout to populate the carouselview");
        }
        layoutManager = new CarouselLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new Adapter(resource, size, listener));
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(layoutManager);
                    if (snapped != null) {
                        markCurrent(layoutManager.getPosition(snapped));
                    }
                }
            }
        });
        buildIndicator();
        shown = true;
        startAutoPlay();
    }

    /**
     * The indicator is plain grey and white dots here, where the library draws it with
     * PageIndicatorView and selectable animations.
     */
    private void buildIndicator() {
        indicator.removeAllViews();
        int dot = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < size; i++) {
            View view = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            view.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, dot, dot / 2, dot);
            indicator.addView(view, params);
        }
        markCurrent(0);
    }

    private void markCurrent(int position) {
        current = position;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground())
                    .setColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

    private void startAutoPlay() {
        handler.removeCallbacks(autoPlayStep);
        if (autoPlay && shown && isAttachedToWindow()) {
            handler.postDelayed(autoPlayStep, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayStep);
        super.onDetachedFromWindow();
    }

    private static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int resource;
        private final int size;
        private final CarouselViewListener listener;

        Adapter(int resource, int size, CarouselViewListener listener) {
            this.resource = resource;
            this.size = size;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (listener != null) {
                listener.onBindView(holder.itemView, position);
            }
        }

        @Override
        public int getItemCount() {
            return size;
        }
    }
}
