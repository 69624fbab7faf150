/*
 * Binds a menu of six rows, each wired to a click id equal to its position. Rows 1 to 4 call the
 * presenter's onRow1Click to onRow4Click, and rows 5 and 6 open AboutFragment and
 * FavoriteBooksFragment through MainActivity.replaceFragment. The presenter is the only bound
 * variable, and every click does nothing while it is null. The rows show no data, so
 * executeBindings only attaches listeners on the initial or invalidated pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AboutFragment;
import app.callback.BindingClickListener;
import app.fragments.FavoriteBooksFragment;
import app.viewmodel.BookViewModel;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

public class MenuBinding extends PresenterBaseBinding implements BindingClickListener.Listener {
    /**
     * Callback fields are numbered out of row order: mCallback20 and 21 carry ids 1 and 2, 18 and
     * 19 carry ids 3 and 4, and 16 and 17 carry ids 5 and 6.
     */
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback21;
    // bit 0: presenter, bit 1: initial bind
    public long mDirtyFlags;
    /**
     * The six rows come from slots 1 to 6, and mboundViewN is given the listener whose click id is
     * N.
     */
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final LinearLayout mboundView6;

    public MenuBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root layout at 0 and the six rows at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        // This start value is overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[1];
        this.mboundView1 = linearLayout2;
        linearLayout2.setTag((Object) null);
        LinearLayout linearLayout3 = (LinearLayout) objArr[2];
        this.mboundView2 = linearLayout3;
        linearLayout3.setTag((Object) null);
        LinearLayout linearLayout4 = (LinearLayout) objArr[3];
        this.mboundView3 = linearLayout4;
        linearLayout4.setTag((Object) null);
        LinearLayout linearLayout5 = (LinearLayout) objArr[4];
        this.mboundView4 = linearLayout5;
        linearLayout5.setTag((Object) null);
        LinearLayout linearLayout6 = (LinearLayout) objArr[5];
        this.mboundView5 = linearLayout6;
        linearLayout6.setTag((Object) null);
        LinearLayout linearLayout7 = (LinearLayout) objArr[6];
        this.mboundView6 = linearLayout7;
        linearLayout7.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback16 = new BindingClickListener(this, 5);
        this.mCallback17 = new BindingClickListener(this, 6);
        this.mCallback18 = new BindingClickListener(this, 3);
        this.mCallback19 = new BindingClickListener(this, 4);
        this.mCallback20 = new BindingClickListener(this, 1);
        this.mCallback21 = new BindingClickListener(this, 2);
        // Runs after all six listeners exist, so the first executeBindings attaches real
        // listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // z is used only by cases 5 and 6; they call no presenter method but still require one to
        // be set.
        boolean z = false;
        switch (i) {
            case 1:
                BookViewModel bookViewModel = this.mPresenter;
                if ((bookViewModel != null ? 1 : 0) != 0) {
                    bookViewModel.onRow1Click(view);
                    return;
                }
                return;
            case 2:
                BookViewModel bookViewModel2 = this.mPresenter;
                if ((bookViewModel2 != null ? 1 : 0) != 0) {
                    bookViewModel2.onRow2Click(view);
                    return;
                }
                return;
            case 3:
                BookViewModel bookViewModel3 = this.mPresenter;
                if ((bookViewModel3 != null ? 1 : 0) != 0) {
                    bookViewModel3.onRow3Click(view);
                    return;
                }
                return;
            case 4:
                BookViewModel bookViewModel4 = this.mPresenter;
                if ((bookViewModel4 != null ? 1 : 0) != 0) {
                    bookViewModel4.onRow4Click(view);
                    return;
                }
                return;
            case 5:
                BookViewModel bookViewModel5 = this.mPresenter;
                if (bookViewModel5 != null) {
                    z = true;
                }
                if (z) {
                    ((MainActivity) view.getContext()).replaceFragment(new AboutFragment(), null, true);
                    return;
                }
                return;
            case 6:
                BookViewModel bookViewModel6 = this.mPresenter;
                if (bookViewModel6 != null) {
                    z = true;
                }
                if (z) {
                    ((MainActivity) view.getContext()).replaceFragment(new FavoriteBooksFragment(), null, true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the initial-bind bit matters. Setting the presenter makes the flags 1, and 1 & 2 is
        // 0, so nothing is redone and the flags are merely cleared.
        if ((j & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback20);
            this.mboundView2.setOnClickListener(this.mCallback21);
            this.mboundView3.setOnClickListener(this.mCallback18);
            this.mboundView4.setOnClickListener(this.mCallback19);
            this.mboundView5.setOnClickListener(this.mCallback16);
            this.mboundView6.setOnClickListener(this.mCallback17);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending presenter bit, which changes nothing here because no view
            // reads the presenter.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (0 is passed to super), so there is nothing to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Here the presenter's variable id is 5, and setPresenter notifies with the same id.
        if (5 == variableId) {
            setPresenter((BookViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(BookViewModel bookViewModel) {
        // Clicks read mPresenter when they happen, so a new presenter takes effect without waiting
        // for executeBindings.
        this.mPresenter = bookViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
