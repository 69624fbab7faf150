/*
 * Abstract binding for the app bar layout. It holds the bar's root, barrier, search label and
 * title views, which are fixed at construction, and the bound BookViewModel. It declares
 * setViewModel for a concrete binding to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookViewModel;

public abstract class AppBarBinding extends ViewDataBinding {

    public final LinearLayout appBarLayout;
    public final FrameLayout appBarBarrier;
    public final TextView searchLabel;
    public final TextView title;
    public BookViewModel viewModel;

    public AppBarBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout appBarLayout, FrameLayout appBarBarrier, TextView searchLabel, TextView title) {
        super(_bindingComponent, _root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appBarBarrier = appBarBarrier;
        this.searchLabel = searchLabel;
        this.title = title;
    }
    public abstract void setViewModel(BookViewModel viewModel);
}
