/*
 * Binds a horizontal row of five chips to a BookViewModel, so that the chip matching the view
 * model's section value is drawn highlighted and each click goes back to the view model. Each
 * chip's click goes through a BindingClickListener that calls onClick with the chip's number from
 * 1 to 5. Chips 2 and 3 set section themselves and swap the MainActivity fragment, while the
 * others hand the click to view-model methods. Changes to the section field or the view model set
 * bits in dirtyFlags under a lock, and executeBindings takes and clears those bits, recolours
 * every chip and, only after invalidateAll, attaches the listeners. A view model must be supplied
 * through setViewModel or setVariable before clicks do anything or any chip can be highlighted.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import app.callback.BindingClickListener;
import app.fragments.PdfBooksFragment;
import app.fragments.TextBooksFragment;
import app.viewmodel.BookViewModel;

/**
 * Acts as the ClickHandler for its own five listeners, so every chip click ends in onClick below.
 */
public class ChipBarBinding extends AbstractChipFilterBinding implements BindingClickListener.ClickHandler {
    public final Chip chipFifth;

    /**
     * Each listener field holds a BindingClickListener tagged with its chip's number, and that
     * number, not the field, decides which branch onClick takes.
     */
    public final android.view.View.OnClickListener firstClickListener;

    public final Chip chipFirst;

    public final Chip chipFourth;

    public final Chip chipSecond;

    public final Chip chipThird;

    public final android.view.View.OnClickListener fifthClickListener;

    public final android.view.View.OnClickListener fourthClickListener;

    public final android.view.View.OnClickListener secondClickListener;

    public final android.view.View.OnClickListener thirdClickListener;

    // bit 0: selected chip changed, bit 1: view model changed, bit 2: invalidate all
    public long dirtyFlags = -1L;

    /**
     * Finds the six tagged views of the layout, the scroll view at index 0 and the chips at 1 to
     * 5, and passes them to the private constructor; the casts below depend on that order.
     */
    public ChipBarBinding(DataBindingComponent dataBindingComponent, View mRoot) {
        this(dataBindingComponent, mRoot, mapBindings(dataBindingComponent, mRoot, 6, null, null));
    }

    private ChipBarBinding(DataBindingComponent dataBindingComponent, View mRoot, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses at index 0 for the view
        // model's section field.
        super(dataBindingComponent, mRoot, 1, ((HorizontalScrollView) bindings[0]));
        // Each tag is cleared once mapBindings has used it to find the view, so the views no
        // longer carry the binding markers.
        this.chipScrollView.setTag(null);
        this.chipFirst = ((Chip) bindings[1]);
        this.chipFirst.setTag(null);
        this.chipSecond = ((Chip) bindings[2]);
        this.chipSecond.setTag(null);
        this.chipThird = ((Chip) bindings[3]);
        this.chipThird.setTag(null);
        this.chipFourth = ((Chip) bindings[4]);
        this.chipFourth.setTag(null);
        this.chipFifth = ((Chip) bindings[5]);
        this.chipFifth.setTag(null);
        // Storing the binding on the root lets the data binding library find this object again
        // from the view.
        mRoot.setTag(R.id.dataBinding, this);
        // These numbers are the sourceId values that onClick switches on, so changing one without
        // its matching case breaks that chip.
        this.firstClickListener = new BindingClickListener(this, 1);
        this.fourthClickListener = new BindingClickListener(this, 4);
        this.thirdClickListener = new BindingClickListener(this, 3);
        this.fifthClickListener = new BindingClickListener(this, 5);
        this.secondClickListener = new BindingClickListener(this, 2);
        // Leaves only bit 2 set, replacing the all-ones starting value, so the first
        // executeBindings both colours the chips and attaches the listeners.
        invalidateAll();
    }

    /**
     * Dispatches a chip click by sourceId; when no view model is set every case returns without
     * effect, and an unknown id is ignored. Cases 2 and 3 cast the view's context to MainActivity,
     * so those chips must sit inside that activity or the cast throws.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        int status = 0;

        switch (sourceId) {
            case 1:
                BookViewModel viewModel = mViewModel;
                status = viewModel != null ? 1 : 0;
                if (status != 0) {
                    viewModel.onFirstChipClick(view);
                    return;
                }
                return;
            case 2:
                BookViewModel viewModel1 = mViewModel;
                status = viewModel1 != null ? 1 : 0;
                if (status != 0) {
                    // Setting section to 2 notifies the observer registered in executeBindings,
                    // which sets bit 0, so the second chip is highlighted on the next binding
                    // pass.
                    viewModel1.section.set(2);
                    ((MainActivity) view.getContext()).replaceFragment(new TextBooksFragment(), null,
                            true);
                    return;
                }
                return;
            case 3:
                BookViewModel viewModel2 = mViewModel;
                status = viewModel2 != null ? 1 : 0;
                if (status != 0) {
                    // Works like case 2 with section 3, which highlights the third chip and shows
                    // PdfBooksFragment.
                    viewModel2.section.set(3);
                    ((MainActivity) view.getContext()).replaceFragment(new PdfBooksFragment(), null,
                            true);
                    return;
                }
                return;
            case 4:
                BookViewModel viewModel3 = mViewModel;
                status = viewModel3 != null ? 1 : 0;
                if (status != 0) {
                    viewModel3.onFourthLibraryChipClick(view);
                    return;
                }
                return;
            case 5:
                BookViewModel viewModel4 = mViewModel;
                status = viewModel4 != null ? 1 : 0;
                if (status != 0) {
                    viewModel4.onFifthChipClick(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a change that arrives during this
     * pass sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int chipFirstTextColor = 0;
        int chipFirstChipBackground = 0;
        int chipFirstChipIconTint = 0;
        int chipSecondTextColor = 0;
        int chipSecondChipBackground = 0;
        int chipSecondChipIconTint = 0;
        int chipThirdTextColor = 0;
        int chipThirdChipBackground = 0;
        int chipThirdChipIconTint = 0;
        int chipFourthTextColor = 0;
        int chipFourthChipBackground = 0;
        int chipFourthChipIconTint = 0;
        int chipFifthTextColor = 0;
        int chipFifthChipBackground = 0;
        int chipFifthChipIconTint = 0;
        BookViewModel viewModel = this.mViewModel;

        // Any of the three low bits means the section value or the view model may have changed, so
        // all fifteen colours are recomputed; otherwise the colour locals stay 0 but are not
        // applied, because the setter block below uses the same test.
        if ((j & 7) != 0) {
            ObservableField<Integer> value = viewModel != null ? viewModel.section : null;
            // Registers slot 0 on the current section field, which replaces any field from an
            // earlier view model; with a null view model the slot is given null.
            updateRegistration(0, value);
            Integer checkPosition = null;
            if (value != null) {
                checkPosition = value.get();
            }
            // A null view model, field or value falls back to 0, which matches no chip, so all
            // five chips get the unselected colours.
            int self = 0;
            if (checkPosition != null) {
                self = checkPosition;
            }
            // Each flag compares self with a different number, so at most one flag is true and at
            // most one chip is highlighted in a pass.
            boolean television = false;
            television = self == 5;
            boolean radio = false;
            radio = self == 4;
            boolean music = false;
            music = self == 3;
            boolean podcast = false;
            podcast = self == 1;
            boolean videos = false;
            videos = self == 2;
            if ((j & 7) != 0) {
                if (television) {
                    j |= 4096;
                    j |= 4194304;
                    j |= 67108864;
                } else {
                    j |= 2048;
                    j |= 2097152;
                    j |= 33554432;
                }
            }
            if ((j & 7) != 0) {
                if (radio) {
                    j |= 16384;
                    j |= 268435456;
                    j |= 1073741824;
                } else {
                    j |= 8192;
                    j |= 134217728;
                    j |= 536870912;
                }
            }
            if ((j & 7) != 0) {
                if (music) {
                    j |= 1024;
                    j |= 65536;
                    j |= 262144;
                } else {
                    j |= 512;
                    j |= 32768;
                    j |= 131072;
                }
            }
            if ((j & 7) != 0) {
                if (podcast) {
                    j |= 16;
                    j |= 64;
                    j |= 16777216;
                } else {
                    j |= 8;
                    j |= 32;
                    j |= 8388608;
                }
            }
            if ((j & 7) != 0) {
                if (videos) {
                    j |= 256;
                    j |= 1048576;
                    j |= 4294967296L;
                } else {
                    j |= 128;
                    j |= 524288;
                    j |= 2147483648L;
                }
            }
            // A selected chip gets a colorPrimary background with white text and icon, and an
            // unselected one gets a white background, black text and a colorPrimary icon. Example:
            // section 3 makes music true, so chipThird turns colorPrimary with white text and icon
            // while the other four keep the unselected colours.
            chipFourthChipBackground = television ? ViewDataBinding.getColorFromResource(this.chipFourth, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(this.chipFourth, R.color.white);
            chipFourthTextColor = television ? ViewDataBinding.getColorFromResource(this.chipFourth, R.color.white) : ViewDataBinding.getColorFromResource(this.chipFourth, R.color.black);
            chipFourthChipIconTint = television ? ViewDataBinding.getColorFromResource(this.chipFourth, R.color.white) : ViewDataBinding.getColorFromResource(this.chipFourth, R.color.colorPrimary);
            chipFifthChipIconTint = radio ? ViewDataBinding.getColorFromResource(this.chipFifth, R.color.white) : ViewDataBinding.getColorFromResource(this.chipFifth, R.color.colorPrimary);
            chipFifthChipBackground = radio ? ViewDataBinding.getColorFromResource(this.chipFifth, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(this.chipFifth, R.color.white);
            chipFifthTextColor = radio ? ViewDataBinding.getColorFromResource(this.chipFifth, R.color.white) : ViewDataBinding.getColorFromResource(this.chipFifth, R.color.black);
            chipThirdChipIconTint = music ? ViewDataBinding.getColorFromResource(this.chipThird, R.color.white) : ViewDataBinding.getColorFromResource(this.chipThird, R.color.colorPrimary);
            chipThirdTextColor = music ? ViewDataBinding.getColorFromResource(this.chipThird, R.color.white) : ViewDataBinding.getColorFromResource(this.chipThird, R.color.black);
            chipThirdChipBackground = music ? ViewDataBinding.getColorFromResource(this.chipThird, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(this.chipThird, R.color.white);
            chipFirstTextColor = ViewDataBinding.getColorFromResource(this.chipFirst, podcast ? R.color.white : R.color.black);
            chipFirstChipBackground = podcast ? ViewDataBinding.getColorFromResource(this.chipFirst, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(this.chipFirst, R.color.white);
            chipFirstChipIconTint = podcast ? ViewDataBinding.getColorFromResource(this.chipFirst, R.color.white) : ViewDataBinding.getColorFromResource(this.chipFirst, R.color.colorPrimary);
            chipSecondChipIconTint = videos ? ViewDataBinding.getColorFromResource(this.chipSecond, R.color.white) : ViewDataBinding.getColorFromResource(this.chipSecond, R.color.colorPrimary);
            chipSecondTextColor = videos ? ViewDataBinding.getColorFromResource(this.chipSecond, R.color.white) : ViewDataBinding.getColorFromResource(this.chipSecond, R.color.black);
            chipSecondChipBackground = ViewDataBinding.getColorFromResource(this.chipSecond, videos ? R.color.colorPrimary : R.color.white);
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation (bit 2), not on every section or view-model change.
        if ((j & 4) != 0) {
            this.chipFirst.setOnClickListener(this.firstClickListener);
            this.chipSecond.setOnClickListener(this.secondClickListener);
            this.chipThird.setOnClickListener(this.thirdClickListener);
            this.chipFourth.setOnClickListener(this.fourthClickListener);
            this.chipFifth.setOnClickListener(this.fifthClickListener);
        }
        // Each colour int is wrapped in a single-colour ColorStateList, so a chip shows the same
        // colour in every state, such as pressed or checked.
        if ((j & 7) != 0) {
            this.chipFirst.setTextColor(chipFirstTextColor);
            this.chipFirst.setChipBackgroundColor(ColorStateList.valueOf(chipFirstChipBackground));
            this.chipFirst.setChipIconTint(ColorStateList.valueOf(chipFirstChipIconTint));
            this.chipSecond.setTextColor(chipSecondTextColor);
            this.chipSecond.setChipBackgroundColor(ColorStateList.valueOf(chipSecondChipBackground));
            this.chipSecond.setChipIconTint(ColorStateList.valueOf(chipSecondChipIconTint));
            this.chipThird.setTextColor(chipThirdTextColor);
            this.chipThird.setChipBackgroundColor(ColorStateList.valueOf(chipThirdChipBackground));
            this.chipThird.setChipIconTint(ColorStateList.valueOf(chipThirdChipIconTint));
            this.chipFourth.setTextColor(chipFourthTextColor);
            this.chipFourth.setChipBackgroundColor(ColorStateList.valueOf(chipFourthChipBackground));
            this.chipFourth.setChipIconTint(ColorStateList.valueOf(chipFourthChipIconTint));
            this.chipFifth.setTextColor(chipFifthTextColor);
            this.chipFifth.setChipBackgroundColor(ColorStateList.valueOf(chipFifthChipBackground));
            this.chipFifth.setChipIconTint(ColorStateList.valueOf(chipFifthChipIconTint));
        }
    }

    /**
     * The base class calls this when a registered observable changes; only slot 0, the section
     * field, is watched, and every other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeViewModelIconBar((ObservableField<Integer>) observable, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object id that ObservableField.set reports, so any new section value
     * sets bit 0, and returning true tells the base class to schedule a rebind.
     */
    private boolean onFieldChangeViewModelIconBar(ObservableField<Integer> viewModelIconBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true while any dirty bit is set, which includes the all-ones value the field holds
     * before the constructor resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Overwrites the flags with bit 2 instead of ORing it in; bits 0 and 1 need not be kept,
     * because every branch in executeBindings that they enable is also enabled by bit 2.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The view model is stored before bit 1 is raised, so the next executeBindings reads the new
     * instance and registers its section field; property id 13 is the same id that setVariable
     * accepts.
     */
    @Override
    public void setViewModel(BookViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Returns false for any id other than 13, so callers can tell this binding has no such
     * variable; a value of another type under id 13 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setViewModel((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
