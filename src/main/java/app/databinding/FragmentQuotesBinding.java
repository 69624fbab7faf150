/*
 * Binds the fragment_quotes layout and exposes its RecyclerView as quotesList. There are no
 * variables, so every binding hook does nothing and only view lookup and tag clearing do work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;

/**
 * Binding of fragment_quotes (PagedQuotesFragment): the list of an author's quotes.
 */
public class FragmentQuotesBinding extends ViewDataBinding {
    /**
     * Maps the list's view id to its slot in the bindings array, so mapBindings finds it by id
     * rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.quotes_list, 1);
    }

    public final RecyclerView quotesList;

    public FragmentQuotesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the list found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentQuotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The index must match the value stored for R.id.quotes_list in the static block, or this
        // field is left holding the wrong object.
        quotesList = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentQuotesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_quotes, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        // Nothing is dirty-tracked here, so this only schedules an empty pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, since the list's content is not bound through this class.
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
