/*
 * Fills a quote card from a Quote and two view models, and turns three taps into actions: opening
 * the quote screen, saving the quote and copying its text. Setters store a value, raise a dirty
 * bit and request a rebind; executeBindings copies and clears the bits under a lock, then updates
 * the background visibility, the text and avatar views, and the listeners according to which mask
 * matches. Clicks read the current fields when they happen. The static id table must be built
 * before the constructor maps views, which class loading guarantees.
 */
package app.databinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.MyData;
import com.valraro.makeyourbook.data.Quote;
import com.valraro.makeyourbook.storages.MyRoomDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.books.SavedQuotesRepository;
import app.books.ImageLoader;
import app.books.ItemActionRunnable;
import app.callback.BindingClickListener;
import app.design.handlers.QuoteFragment;
import app.handlers.BaseActivity;
import app.viewmodel.SavedQuotesViewModel;
import app.viewmodel.BookViewModel;

/**
 * Binds one quote card: text, avatar and visibility come from the quote and the view model, and
 * three listeners route clicks to handleClick.
 */
public class ItemQuoteBindingImpl extends ItemQuoteBinding implements BindingClickListener.ClickHandler {

    /**
     * shareClickListener carries index 2, which stores the quote, and is attached to the
     * background image.
     */
    public final View.OnClickListener copyClickListener, detailClickListener,
            shareClickListener;

    // bit 1: view model, bit 2: item actions, bit 4: quote, bit 8: rebind everything;
    // higher bits record which branch the last binding took
    public long dirtyFlags = -1;

    public ItemQuoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 6 are tagged views, and 7 to 10 come from the id table at the end of
        // the class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ItemQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 quote text, 2 avatar, 3 author text, 4 source text, 5 background, 6 copy
        // button from tags; 7 design layout, 8 logo, 9 share button, 10 save button from the id
        // table.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5],
                (ImageView) bindings[8], (TextView) bindings[3], (CircleImageView) bindings[2],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[1], (TextView) bindings[4], (ImageView) bindings[10],
                (ImageView) bindings[9]);

        // The four views found by id are not touched here and get no listener or value from this
        // class.
        this.copyButton.setTag(null);
        this.backgroundImage.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.authorText.setTag(null);
        this.authorAvatar.setTag(null);
        this.quoteText.setTag(null);
        this.sourceText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Indexes must match the handleClick cases: 3 copies the text, 1 opens the detail screen,
        // and 2 saves the quote.
        copyClickListener = new BindingClickListener(this, 3);
        detailClickListener = new BindingClickListener(this, 1);
        shareClickListener = new BindingClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void onClick(int index, View view) {
        switch (index) {
            // Proceeds only when itemActions and the quote are set. It casts the context to
            // BaseActivity, so the card must be shown inside that activity. The quote reaches the
            // fragment as its string form under the key "quote".
            case 1: {

                // Only the string form is needed, so the quote is held as MyData.
                MyData data = this.quote;
                BookViewModel quoteItemActions = this.itemActions;

                // itemActions is checked but never called; it only acts as a gate.
                if ((quoteItemActions != null ? 1 : 0) == 0 || data == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("quote", data.toString());
                ((BaseActivity) view.getContext()).replaceFragment(new QuoteFragment(), bundle, true);
                break;
            }
            case 2: {
                MyData data = this.quote;
                // Saving requires quoteViewModel, not itemActions, unlike cases 1 and 3.
                SavedQuotesViewModel quoteViewModel = this.quoteViewModel;

                if ((quoteViewModel != null ? 1 : 0) == 0 || data == null) {
                    return;
                }
                // The repository is captured now, so the background task keeps it even if the view
                // model is swapped.
                SavedQuotesRepository repository = quoteViewModel.repository;
                String quoteString = data.toString();
                // the quote is stored off the main thread
                MyRoomDatabase.databaseExecutor.execute(new ItemActionRunnable(repository, quoteString));
                break;
            }
            // With a quote bound, copies its text to the clipboard under the label "copied", then
            // shows a short confirmation.
            case 3: {

                Quote quote = this.quote;
                BookViewModel quoteItemActions = this.itemActions;


                if ((quoteItemActions != null ? 1 : 0) == 0 || quote == null) {
                    return;
                }
                ((ClipboardManager) view.getContext().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("copied", quote.text));
                App.showToast("copied..");
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Both fields are read after the flags are cleared, so a value set during the pass is
        // applied either now or on the next pass.
        SavedQuotesViewModel quoteViewModel = this.quoteViewModel;

        String authorImg = null;
        String authorText = null;
        int quoteBgVisibility = 0;
        Quote quote = this.quote;
        String quoteText = null;
        String sourceText = null;
        int sourceTextVisibility = 0;
        long viewModelMask = 9L;
        // Mask 9 covers bits 1 and 8: the view model changed, or everything is rebound.
        if ((viewModelMask & dirtyFlags) != 0) {


            // Decided once per pass; for example a null view model with flags of 1 sets the
            // background to GONE.
            boolean hasQuoteViewModel = quoteViewModel != null;

            if ((dirtyFlags & 9L) != 0) {
                // These branch bits go into the local copy only, so they affect nothing after this
                // pass.
                if (hasQuoteViewModel) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // The background image carries listener 2, which saves the quote. It is hidden
            // whenever there is no view model, the same case in which that click would return
            // early.
            quoteBgVisibility = hasQuoteViewModel ? View.VISIBLE : View.GONE;
        }
        long quoteMask = 12L;
        // Mask 12 covers bits 4 and 8: the quote changed, or everything is rebound. Bit 2 is in no
        // mask, so setItemActions alone updates no view.
        if ((quoteMask & dirtyFlags) != 0) {


            if (quote != null) {
                // read quote.author_img
                authorImg = quote.author_img;
                // read quote.author
                authorText = quote.author;

                quoteText = quote.text;
                sourceText = quote.source;
            }


            // A null author skips the replace and is passed on as null.
            if (authorText != null) {

                // Commas are dropped, so an author of "a, b" shows as "a b".
                authorText = authorText.replace(",", "");
            }


            // Only an empty source hides the line. A null source, including the case of no quote
            // at all, counts as non-empty and stays visible with no text.
            boolean mayBeEmpty = sourceText != null ? sourceText.isEmpty() : false;

            if ((dirtyFlags & 12L) != 0) {

                if (mayBeEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }


            // For example a source of "" gives GONE, while "p. 4" or null gives VISIBLE.
            sourceTextVisibility = mayBeEmpty ? View.GONE : View.VISIBLE;
        }
        // Only bit 8 attaches listeners; the save and share button views get none from this class.
        if ((dirtyFlags & 8) != 0) {

            this.copyButton.setOnClickListener(this.copyClickListener);
            this.backgroundImage.setOnClickListener(this.shareClickListener);
            this.quoteText.setOnClickListener(this.detailClickListener);
        }
        if ((viewModelMask & dirtyFlags) != 0) {


            // Skipped when only the quote changed, so the background keeps its last visibility.
            this.backgroundImage.setVisibility(quoteBgVisibility);
        }
        if ((quoteMask & dirtyFlags) != 0) {


            TextViewBindingAdapter.setText(this.authorText, authorText);
            // A missing quote passes null to loadImage.
            ImageLoader.loadImage(this.authorAvatar, authorImg);
            TextViewBindingAdapter.setText(this.quoteText, quoteText);
            TextViewBindingAdapter.setText(this.sourceText, sourceText);


            this.sourceText.setVisibility(sourceTextVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The constructor's invalidateAll turns the initial -1 into 8, so a new card reports
            // pending work until its first pass.
            if (this.dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 satisfies masks 9 and 12 and the listener test, so the next pass binds every view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int p1, Object p2, int p3) {
        // Returns false for every call: none of the bound values is observed for changes.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 13 routes to setItemActions here but to setViewModel in the library row; both take a
        // BookViewModel. A wrong type for ids 6, 7 or 13 throws ClassCastException, and other ids
        // return false.
        if (variableId == 6) {
            setViewModel((SavedQuotesViewModel) variable);
        } else if (variableId == 7) {
            setQuote((Quote) variable);
        } else if (variableId == 13) {
            setItemActions((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(SavedQuotesViewModel ViewModel) {
        this.quoteViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 matches only mask 9, so this rebinds the background visibility and nothing
            // else.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setQuote(Quote Quote) {
        this.quote = Quote;
        synchronized (this) {
            // Bit 4 matches mask 12 only, rebinding the text and avatar views and the source
            // visibility.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setItemActions(BookViewModel ItemActions) {
        this.itemActions = ItemActions;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // notifyPropertyChanged uses the same id, 13, that setVariable maps here.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Maps layout ids to binding slots 7 to 10, beyond the tagged slots 0 to 6; built once in the
     * static block and shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_design_layout, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.share_quote, 9);
        sViewsWithIds.put(R.id.save_quote, 10);
    }

}
