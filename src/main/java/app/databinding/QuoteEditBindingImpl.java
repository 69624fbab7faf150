/*
 * Shows one Quote. setQuote stores it and marks flag 0, and executeBindings later copies the
 * quote's author, text and source into three text views and loads an image derived from its
 * author_id into the avatar. The dirty flags are shared state guarded by synchronized blocks.
 * Setters and invalidateAll only set bits and schedule a pass, and the pass reads and clears them
 * before writing views. setVariable maps variable id 7 to the quote and id 6 to the handler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.R;

/**
 * Binding for the quote layout. The four views it binds come from slots 1 to 4, and slot 0
 * is the root LinearLayout.
 */
public class QuoteEditBindingImpl extends QuoteEditBinding  {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 5 to 7 are views looked up only
     * by id and passed to the super constructor.
     */
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        // Ids 5 to 7 come after the tagged views in slots 0 to 4, so the slot numbers never
        // collide.
        sViewIds.put(R.id.btns, 5);
        sViewIds.put(R.id.btn_save, 6);
        sViewIds.put(R.id.btn_back, 7);
    }

    public QuoteEditBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 covers every slot read below, 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private QuoteEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow QuoteEditBinding's constructor order, which is not slot order:
        // bindings[7] comes first and bindings[5] third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The layout tags used to locate these views during mapBindings are cleared once the views
        // are captured.
        this.titleView.setTag(null);
        this.avatar.setTag(null);
        this.inputText.setTag(null);
        this.counterView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        // Setting the initial flag here means the first binding pass writes all four views, even
        // before any quote is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a flag set on another thread is seen.
        synchronized (this) {
            // Returns true while any flag is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is flag 2. It lies inside executeBindings' 0x5 mask, so the initial pass binds
            // views with null strings.
            mDirtyFlags = 0x4L;
        }
        // requestRebind only schedules the pass. The views change later, when executeBindings
        // runs.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean variableSet = true;
        // This layout has no observable fields, so every id returns false.
        switch (localFieldId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is also the id passed to notifyPropertyChanged in setQuote, so the two must change
        // together.
        if (variableId == 7) {
            setQuote((com.valraro.makeyourbook.data.Quote) variable);
        } else if (variableId == 6) {
            setHandler((app.viewmodel.SavedQuotesViewModel) variable);
        } else {
            // Unknown ids return false, so the caller can tell the variable was not taken.
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@androidx.annotation.Nullable app.viewmodel.SavedQuotesViewModel Handler) {
    }
    @Override
    public void setQuote(@androidx.annotation.Nullable com.valraro.makeyourbook.data.Quote Quote) {
        // The field is written before the flag is set, so a pass triggered by this flag always
        // sees the new quote.
        this.quote = Quote;
        synchronized(this) {
            // Flag 0 marks the quote as changed. Only the 0x5 mask reacts to it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding for property id 7 before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter called during the pass then
            // sets flags for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setQuote cannot swap the quote partway through
        // the pass.
        com.valraro.makeyourbook.data.Quote quote = this.quote;
        java.lang.String quoteAuthor = null;
        java.lang.String quoteText = null;
        java.lang.String quoteAuthorId = null;
        java.lang.String authorsAuthorsImgStringAvatar = null;
        java.lang.String source = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null quote leaves all four strings null, and the views are then set with null.
                if (quote != null) {
                    // read quote.text
                    quoteText = quote.text;
                    // read quote.author_id
                    quoteAuthorId = quote.author_id;
                    // read quote.author
                    quoteAuthor = quote.author;
                    // read quote.source
                    source = quote.source;
                }


                // read TextAuthorUrls.join("text-authors/", quote.author_id)
                authorsAuthorsImgStringAvatar = app.urls.TextAuthorUrls.join(("text-authors/")    , quoteAuthorId);
        }
        // Only flag 0 or the initial flag 2 rewrites the views. Example: flags 0x1 give 0x1 & 0x5
        // = 0x1, which is non-zero.
        if ((dirtyFlags & 0x5L) != 0) {

            // Each view gets one field: titleView the author, avatar the joined image path,
            // inputText the text and counterView the source.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, quoteAuthor);
            // Loads the image at the path built from "text-authors/" and the author id. With a
            // null quote, the id passed to join is null.
            app.books.ImageLoader.loadImage(this.avatar, authorsAuthorsImgStringAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, quoteText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterView, source);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quote
        flag 2 (0x4L): null
    flag mapping end*/
}
