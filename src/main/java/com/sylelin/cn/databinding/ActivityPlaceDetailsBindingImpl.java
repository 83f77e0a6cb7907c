/*
 * Concrete binding for activity_place_details: the tool bar, tab layout and pager get slots 1 to
 * 3, and mapBindings fills a four-slot array from the root's view tree. The constructor casts each
 * slot and passes it on. The class defines no variables and observes nothing, so every update hook
 * is a no-op.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityPlaceDetailsBindingImpl extends ActivityPlaceDetailsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.place_tool_bar, 1);
        sViewsWithIds.put(R.id.place_details_tl, 2);
        sViewsWithIds.put(R.id.place_details_vp2, 3);
    }

    public ActivityPlaceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityPlaceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is mixed here: slot 2 (the TabLayout) comes first, then slot 3 (the
        // ViewPager2), then slot 1 (the tool bar), matching the parent's parameter list rather
        // than the table.
        super(bindingComponent, root, 0,
            (com.google.android.material.tabs.TabLayout) bindings[2],
            (androidx.viewpager2.widget.ViewPager2) bindings[3],
            (com.sylelin.cn.weight.ToolBarLayout) bindings[1]);
        // Clears the layout tag and records this binding on the root view.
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
