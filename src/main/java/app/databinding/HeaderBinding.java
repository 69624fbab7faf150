/*
 * Binds the header layout, which has an image, a book title view and an author view, to the fields
 * of HeaderBaseBinding. The layout binds no variables. The public constructor maps the view tree
 * into a four-slot array. The private constructor takes the author from slot 3, the book from slot
 * 2 and the image from slot 1, and clears the tag on the root in slot 0. dirtyFlags only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.R;

public class HeaderBinding extends HeaderBaseBinding {

    /**
     * Id-to-slot table: image at 1, book title at 2, author at 3, root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Begins with every bit set; invalidateAll in the constructor leaves only bit 0, and
     * executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.header_book, 2);
        sViewsWithIds.put(R.id.header_author, 3);
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);
        // Requests the first rebind, so hasPendingBindings stays true until it has run.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
