/*
 * Holds the views of a quote editing layout (two buttons, title, circular avatar, text input and
 * counter) for Android data binding, and leaves subclasses to supply the handler and quote through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.data.Quote;

import de.hdodenhof.circleimageview.CircleImageView;

import app.viewmodel.SavedQuotesViewModel;

public abstract class QuoteEditBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button buttonLeft;
    public final Button buttonRight;

    public final TextView titleView;
    public final CircleImageView avatar;


    public final EditText inputText;

    public final TextView counterView;

    /**
     * The constructor never assigns this field, so it stays null until something sets it.
     */
    public Quote quote;

    static {
        DEFAULT_VALUE = 0;
    }

    public QuoteEditBinding(Object dataBindingComponent, View root, int localFieldCount, Button buttonLeft, Button buttonRight, LinearLayout noInternetContainer, TextView titleView, CircleImageView avatar, EditText inputText, TextView counterView) {
        super(dataBindingComponent, root, localFieldCount);

        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;

        this.titleView = titleView;
        this.avatar = avatar;
        this.inputText = inputText;
        this.counterView = counterView;
    }


    /**
     * A subclass supplies this, wiring the view model as the layout's handler.
     */
    public abstract void setHandler(SavedQuotesViewModel handler);




    public abstract void setQuote(Quote quote);

}
