/*
 * Binds the fragment_quote_home layout, which declares no variables and no bound views besides its
 * root, so inflation and clearing the root's tag are the only real work and every binding hook
 * does nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.R;

/**
 * Binding of fragment_quote_home (QuoteListFragment): the screen a click on opens the author's quotes.
 */
public class FragmentQuoteHomeBinding extends ViewDataBinding {

    public FragmentQuoteHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array holding just the root view, with no include layouts
        // and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentQuoteHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so nothing is ever registered for change notifications.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentQuoteHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_quote_home, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        // No dirty flags exist, so this only schedules a pass whose executeBindings does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, and false tells the caller the id is unknown to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
