/*
 * Creates the activity_search binding by mapping four id-bearing views into an array once and
 * passing them, cast to their types, to the base class. There are no variables or observed fields,
 * so the update overrides do nothing and report no pending work.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    /**
     * Assigns slots 1 to 4 by view id. mapBindings gets size 5 so that the highest slot, 4, fits.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_tool_bar, 1);
        sViewsWithIds.put(R.id.search_text, 2);
        sViewsWithIds.put(R.id.equip_search_icon, 3);
        sViewsWithIds.put(R.id.search_rv, 4);
    }

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in base-class order, so the icon comes from slot 3 and the toolbar from
        // slot 1. A view whose layout type no longer matches fails its cast here.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[3],
            (androidx.recyclerview.widget.RecyclerView) bindings[4],
            (android.widget.EditText) bindings[2],
            (com.sylelin.cn.weight.ToolBarLayout) bindings[1]);
        // Setting the root tag after clearing the layout tag links the root view back to this
        // binding.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
