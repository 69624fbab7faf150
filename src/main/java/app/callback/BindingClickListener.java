/*
 * Adapts View.OnClickListener to three callback interfaces that all receive an int source id.
 * Exactly one callback is set, chosen by the constructor used, and each click forwards the id
 * stored at construction together with the clicked view, so one handler can serve several views.
 */
package app.callback;

import android.view.View;

/**
 * A click listener that a binding sets on a view; it hands the click, with the source id the
 * binding gave it, back to the binding.
 */
public final class BindingClickListener implements View.OnClickListener {

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, View v);
  }

  public interface Handler {
    void onBindingClick(int sourceId, View v);
  }

  public interface ClickHandler {
    void onClick(int sourceId, View v);
  }

  final Listener mListener;

  final Handler mHandler;

  final ClickHandler mClickHandler;

  /**
   * The id is chosen by whoever builds the listener; BookCardBindingImpl uses 1, 2 and 3 to tell
   * its three clickable views apart.
   */
  final int mSourceId;

  public BindingClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mHandler = null;
    mClickHandler = null;
    mSourceId = sourceId;
  }

  public BindingClickListener(Handler handler, int sourceId) {
    mListener = null;
    mHandler = handler;
    mClickHandler = null;
    mSourceId = sourceId;
  }

  public BindingClickListener(ClickHandler clickHandler, int sourceId) {
    mListener = null;
    mHandler = null;
    mClickHandler = clickHandler;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View v) {
    if (mListener != null) {
      mListener._internalCallbackOnClick(mSourceId, v);
    } else if (mHandler != null) {
      mHandler.onBindingClick(mSourceId, v);
    } else {
      mClickHandler.onClick(mSourceId, v);
    }
  }
}
