/*
 * Shows a progress bar, a message or neither, depending on the status value of a BookViewModel. It
 * watches the model's status field as local id 0. Setting the model, a status change and
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, reads status, and sets the visibility of the progress bar, the
 * message text and the message image. The root and the other views come from a four-slot array
 * built without ids or includes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookViewModel;

public class LoadingBinding extends LoadingBaseBinding {

    // bit 0: viewModel.state, bit 1: viewModel, bit 2: initial bind
    public long dirtyFlags = -1L;

    public final FrameLayout frameView;

    public final ProgressBar progressBar;

    public final TextView messageView;

    public LoadingBinding(DataBindingComponent bindingComponent, View view) {
        // Without includes or an id table, all four slots are filled from the layout's binding
        // tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed field, status under local id 0; slot 2 is the message image handed to the
        // base class.
        super(bindingComponent, view, 1, (ImageView) bindings[2]);

        this.frameView = (FrameLayout) bindings[0];
        this.frameView.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.messageView = (TextView) bindings[3];
        this.messageView.setTag(null);
        // The message image is a field of the base class, filled by the super call above.
        this.messageImage.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during this pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BookViewModel viewModel = this.viewModel;

        // 0 is View.VISIBLE, kept only while status is 1.
        int progressVisibilty = 0;
        int messageVisibility;

        // Mask 0x7 covers status, the model and the initial bind; any of them can change the
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            Integer viewModelStateGet = null;
            // read viewModel.state
            ObservableField<Integer> viewModelState;
            if (viewModel != null) {
                viewModelState = viewModel.status;
            } else {
                viewModelState = null;
            }

            // Observes status under local id 0, or drops the old observation when it is null, so
            // later changes reach onFieldChange.
            updateRegistration(0, viewModelState);

            if (viewModelState != null) {
                // read viewModel.state.get()
                viewModelStateGet = viewModelState.get();
            }
            int state;
            // A null model or null status counts as 0, which hides all three views. Example:
            // status 1 shows the progress bar and hides the message, status 2 does the opposite,
            // and 0 or 3 hides everything.
            if (viewModelStateGet != null) {
                state = viewModelStateGet;
            } else {
                state = 0;
            }
            // state 2 shows the message and its image, state 1 the progress bar
            boolean showMessage = state == 2;
            boolean showProgress = state == 1;

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= showMessage ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= showProgress ? 0x10L : 0x8L;
            }
            // The message text and its image always share one visibility.
            messageVisibility = showMessage ? View.VISIBLE : View.GONE;
            if (!showProgress) {
                progressVisibilty = View.GONE;
            }
        } else {
            // Unused when the mask below is clear, since no visibility is set then.
            messageVisibility = 0;
        }
        // Same mask as above, so views are only touched when status, the model or the initial bind
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressVisibilty);
            this.messageView.setVisibility(messageVisibility);
            this.messageImage.setVisibility(messageVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 2 alone, which the 0x7 mask covers, so the first pass
            // applies the current status.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the one setViewModel announces; any other id returns false.
        if (13 == variableId) {
            setViewModel((BookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass read status from the new model and observe that field
            // instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, status, is observed; other ids report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelState((ObservableField<Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableField<Integer> viewModelState, int fieldId) {
        // Field id 0 reports a change to the status value; bit 0 reruns the visibility update on
        // the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
