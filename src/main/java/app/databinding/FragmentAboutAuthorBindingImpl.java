/*
 * Keeps the author screen in step with two bound variables and one observed integer: the integer
 * picks which of four chips is drawn as selected, the author supplies the header image, avatar and
 * name, and three views turn clicks into open, copy and share actions. Setters and onFieldChange
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the same lock and updates just the view groups whose masks they hit. The constructor
 * maps the views, builds the listeners and only then calls invalidateAll, so the first pass finds
 * everything it needs.
 */
package app.databinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callback.BindingClickListener;
import app.strings.TextJoiner;
import text.TextBuilder;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

/**
 * Binding for the author screen: one observable slot for the selected chip, plus the author and
 * presenter variables.
 */
public class FragmentAboutAuthorBindingImpl extends FragmentAboutAuthorBinding implements BindingClickListener.ClickHandler {

    /**
     * Shared by every instance and read by mapBindings, which puts each listed view into the slot
     * given as its value.
     */
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        // Slots 10 to 15 are found by id. Slots 1 to 9 hold views bound by expressions, and slot 0
        // is the root ConstraintLayout.
        sViewIds.put(R.id.about_author_header, 10);
        sViewIds.put(R.id.about_author_content, 11);
        sViewIds.put(R.id.adView, 12);
        sViewIds.put(R.id.books_recycler, 13);
        sViewIds.put(R.id.more, 14);
        sViewIds.put(R.id.about_author_footer, 15);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView mboundView3;
    /**
     * Slots 3 and 4 are not among the views handed to the super constructor, so this class keeps
     * its own fields for them; both get a click listener on the initial pass only.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView mboundView4;
    // listeners
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Callback ids used in onClick: mCallback4 is 1 (name, opens author), mCallback3 is 2
     * (mboundView3, copies the link), and mCallback5 is 3 (mboundView4, shares the link).
     */
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and returns the slot array that the private constructor unpacks;
     * sViewIds tells it where the views found by id go.
     */
    public FragmentAboutAuthorBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 covers slots 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIds));
    }
    /**
     * Runs in a fixed order: hand the views to the base class by slot, clear the tags on views
     * bound by expressions, register this binding on root, create the listeners, then schedule the
     * first pass.
     */
    private FragmentAboutAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because slot 0 alone holds an observable,
        // presenter.authorsInfo, which is handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Only slots bound by expressions have their tags reset here; the views in slots 10 to 15
        // are left as found.
        this.headerImage.setTag(null);
        this.authorAvatar.setTag(null);
        this.booksChip.setTag(null);
        this.aboutChip.setTag(null);
        this.infoChip.setTag(null);
        this.moreChip.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.authorName.setTag(null);
        // Storing the binding under R.id.dataBinding lets code holding only root get this binding
        // back.
        root.setTag(R.id.dataBinding, this);
        // Field names do not match callback ids. Go by the second argument when matching onClick
        // cases.
        mCallback4 = new BindingClickListener(this, 1);
        mCallback5 = new BindingClickListener(this, 3);
        mCallback3 = new BindingClickListener(this, 2);
        // Must stay last: the pass it schedules attaches mCallback3, mCallback4 and mCallback5,
        // which are only assigned just above.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including the all-ones value the field starts with; there
     * are no included bindings, so nothing else is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Assigns rather than ORs, so pending presenter or author bits are dropped; nothing is lost,
     * because 0x8 alone already passes every mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is flag 3. It is in every mask tested (0xb, 0xc, 0x8), so the first pass sets
            // chips, author views and listeners.
            mDirtyFlags = 0x8L;
        }
        // requestRebind only schedules the pass; the flag write above has already happened under
        // the lock, so that pass sees 0x8.
        requestRebind();
    }
    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, and fieldId says
     * which property of that observable changed. Returning true reports the change as taken, and
     * the caller then requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean variableSet = true;
        switch (localFieldId) {
            // Slot 0 is presenter.authorsInfo. Only fieldId 0 marks it dirty; any other field id
            // returns false without setting a flag.
            case 0 :
                // presenter.authorsInfo changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Any slot other than 0 was never registered here, so the change is reported as not
            // handled.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag, so a pass triggered by this call always reads the new
     * presenter; id 13 is the one setVariable routes to this setter.
     */
    @Override
    public void setPresenter(@androidx.annotation.Nullable app.viewmodel.BookViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Flag 1 is inside 0xb but not 0xc, so a new presenter recomputes chip colours only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Works like setPresenter with flag 2 and id 3. onClick reads author directly, so clicks use
     * the new author even before the rebind runs.
     */
    @Override
    public void setAuthor(@androidx.annotation.Nullable com.valraro.makeyourbook.data.Author Author) {
        this.author = Author;
        synchronized(this) {
            // Flag 2 is inside 0xc only, so a new author refreshes the images and name and leaves
            // the chips alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Runs when a requested rebind fires. It computes values under the same masks it later uses to
     * apply them, so each group of views is touched only when its inputs could have changed:
     * author views under 0xc, chips under 0xb and listeners under 0x8.
     */
    @Override
    public void executeBindings() {
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass works from one presenter and one author, even if
        // a setter runs meanwhile.
        app.viewmodel.BookViewModel Presenter = presenter;
        com.valraro.makeyourbook.data.Author author = this.author;
        java.lang.String authorImg = null;
        java.lang.String authorName = null;
        // These zeros never reach a chip, because the colours are applied only under the same 0xb
        // mask that computes them.
        int booksChipTextColor = 0;
        int booksChipBackgroundColor = 0;
        int booksChipIconTint = 0;
        int aboutChipTextColor = 0;
        int aboutChipBackgroundColor = 0;
        int aboutChipIconTint = 0;
        int infoChipTextColor = 0;
        int infoChipBackgroundColor = 0;
        int infoChipIconTint = 0;
        int moreChipTextColor = 0;
        int moreChipBackgroundColor = 0;
        int moreChipIconTint = 0;


        // 0xb is flags 0, 1 and 3: a changed authorsInfo value, a new presenter, or the initial
        // pass.
        if ((dirtyFlags & 0xbL) != 0) {


                // read presenter.authorsInfo
                androidx.databinding.ObservableField<Integer> presenterAuthorsInfo = null;
                // Slot 0 watches the presenter's section field, the one onFieldChange handles as
                // case 0; re-registering on every pass makes a new presenter's field replace the
                // old one.
                if (Presenter != null) {
                    presenterAuthorsInfo = Presenter.section;
                }
                // This runs with null too when there is no presenter.
                updateRegistration(0, presenterAuthorsInfo);


                // read the value of presenter.authorsInfo
                java.lang.Integer presenterAuthorsInfoValue = null;
                if (presenterAuthorsInfo != null) {
                    // The cast requires the value to be an Integer; any other type throws
                    // ClassCastException.
                    presenterAuthorsInfoValue = (java.lang.Integer) presenterAuthorsInfo.get();
                }
                // A missing value falls back to 0, which matches none of 10 to 13, so all four
                // chips show as unselected.
                int selectedChip = presenterAuthorsInfoValue != null ? presenterAuthorsInfoValue.intValue() : 0;


                // Chip codes are 10 about, 11 more, 12 info and 13 books. Since selectedChip is
                // one int, at most one chip is selected.
                boolean infoSelected = selectedChip == (12);
                boolean moreSelected = selectedChip == (11);
                boolean booksSelected = selectedChip == (13);
                boolean aboutSelected = selectedChip == (10);
            // The bits added below go only into the local dirtyFlags copy; mDirtyFlags is not
            // touched, so they end with this pass.
            if((dirtyFlags & 0xbL) != 0) {
                if(infoSelected) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(moreSelected) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(booksSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(aboutSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // the selected chip gets a primary background with white text and icon
                infoChipTextColor = ((infoSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(infoChip, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(infoChip, R.color.black)));
                infoChipIconTint = ((infoSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(infoChip, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(infoChip, R.color.colorPrimary)));
                infoChipBackgroundColor = ((infoSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(infoChip, R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(infoChip, R.color.white)));

                // Each chip's three colours switch together. Example: selectedChip 11 gives
                // moreChip a colorPrimary background with white icon and text, while the other
                // chips get white backgrounds, colorPrimary icons and black text.
                moreChipBackgroundColor = ((moreSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(moreChip, R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(moreChip, R.color.white)));
                moreChipIconTint = ((moreSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(moreChip, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(moreChip, R.color.colorPrimary)));
                moreChipTextColor = ((moreSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(moreChip, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(moreChip, R.color.black)));

                booksChipIconTint = ((booksSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(booksChip, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(booksChip, R.color.colorPrimary)));
                booksChipTextColor = ((booksSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(booksChip, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(booksChip, R.color.black)));
                booksChipBackgroundColor = ((booksSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(booksChip, R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(booksChip, R.color.white)));

                aboutChipIconTint = ((aboutSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(aboutChip, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(aboutChip, R.color.colorPrimary)));
                aboutChipBackgroundColor = ((aboutSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(aboutChip, R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(aboutChip, R.color.white)));
                aboutChipTextColor = ((aboutSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(aboutChip, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(aboutChip, R.color.black)));
        }
        // A null author gives null for both the image and the name.
        if ((dirtyFlags & 0xcL) != 0) {


                // read (author != null) ? (author.img) : (null)
                authorImg = ((author != null) ? (author.img) : (null));
                // read (author != null) ? (author.name) : (null)
                authorName = ((author != null) ? (author.name) : (null));
        }
        // Example: setAuthor alone leaves 0x4; 0x4 & 0xc is nonzero but 0x4 & 0xb is zero, so only
        // the header, avatar and name update and the chips keep their colours.
        if ((dirtyFlags & 0xcL) != 0) {

            // The same image string feeds both the header and the avatar.
            app.books.ImageLoader.loadImage(this.headerImage, authorImg);
            app.books.ImageLoader.loadImage(this.authorAvatar, authorImg);
            // The name view both shows the text and, through mCallback4 attached below, opens the
            // author when clicked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorName);
        }
        // ColorStateList.valueOf gives one colour for every state, so pressed and checked states
        // look the same.
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a changed section value sets 0x1; 0x1 & 0xb is nonzero, so all twelve chip
            // colours are applied again, while 0x1 & 0xc is zero and the author views are
            // untouched.
            this.booksChip.setTextColor(booksChipTextColor);
            this.booksChip.setChipBackgroundColor(android.content.res.ColorStateList.valueOf(booksChipBackgroundColor));
            this.booksChip.setChipIconTint(android.content.res.ColorStateList.valueOf(booksChipIconTint));
            this.aboutChip.setTextColor(aboutChipTextColor);
            this.aboutChip.setChipBackgroundColor(android.content.res.ColorStateList.valueOf(aboutChipBackgroundColor));
            this.aboutChip.setChipIconTint(android.content.res.ColorStateList.valueOf(aboutChipIconTint));
            this.infoChip.setTextColor(infoChipTextColor);
            this.infoChip.setChipBackgroundColor(android.content.res.ColorStateList.valueOf(infoChipBackgroundColor));
            this.infoChip.setChipIconTint(android.content.res.ColorStateList.valueOf(infoChipIconTint));
            this.moreChip.setTextColor(moreChipTextColor);
            this.moreChip.setChipBackgroundColor(android.content.res.ColorStateList.valueOf(moreChipBackgroundColor));
            this.moreChip.setChipIconTint(android.content.res.ColorStateList.valueOf(moreChipIconTint));
        }
        // Listeners are attached only on the initial pass under flag 3. Setters never raise it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback5);
            this.authorName.setOnClickListener(mCallback4);
        }
    }
    /**
     * BindingClickListener passes back the id it was built with; an id with no case falls through
     * the switch and does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both variables are read once per click, so a setter running mid-click does not change
        // this case.
        app.viewmodel.BookViewModel Presenter = presenter;
        com.valraro.makeyourbook.data.Author author1 = author;


        switch(sourceId) {
            // The presenter must be set even though this case never calls it; without either
            // variable the click is ignored.
            case 3: {
                // share the author link, once the author is bound
                if ((Presenter != null) && (author1 != null)) {
                    // Shares the author name and link, separated by a newline, as text/plain
                    // through a chooser titled with the app name.
                    Context context = callbackArg_0.getContext();
                    String link = TextBuilder.begin("https://reader.example/author/").append(author1.id).toString();
                    String text = TextJoiner.join(new StringBuilder(), author1.name, "\n", link);
                    Intent intent = new Intent();
                    // The action and extras use the platform's ACTION_SEND, EXTRA_SUBJECT and
                    // EXTRA_TEXT values.
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", text);
                    intent.setType("text/plain");
                    // The chooser title and the subject extra both come from the app_name string,
                    // looked up through the clicked view's context.
                    context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.app_name)));
                }
                break;
            }
            case 2: {
                // copy the author link to the clipboard, once the author is bound
                if ((Presenter != null) && (author1 != null)) {
                    // The link is the base URL with the id appended. Example: id 42 ends the link
                    // with "42".
                    String link = "https://reader.example/author/" + author1.id;
                    // The clipboard receives the same name, newline and link text that case 3
                    // shares, under the clip label "copied".
                    String text = TextJoiner.join(new StringBuilder(), author1.name, "\n", link);
                    ((ClipboardManager) callbackArg_0.getContext().getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("copied", text));
                    // The confirmation message shows after the clip is set.
                    App.showToast(callbackArg_0.getContext().getString(R.string.author_link_copied));
                }
                break;
            }
            case 1: {
                // Needs both presenter and author.
                if ((Presenter != null) && (author1 != null)) {

                    // The presenter receives the clicked view and the author id, not the Author
                    // object.
                    Presenter.openAuthor(callbackArg_0, author1.id);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.authorsInfo
        flag 1 (0x2L): presenter
        flag 2 (0x4L): author
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by variable id, 3 to setAuthor and 13 to setPresenter; other ids return false and
        // change nothing. A value of the wrong class throws ClassCastException at the cast, while
        // null passes and clears the variable.
        if (3 == variableId) {
            setAuthor((com.valraro.makeyourbook.data.Author) variable);
        } else if (13 == variableId) {
            setPresenter((app.viewmodel.BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
