/*
 * Concrete binding for activity_my_organization: the id table puts the tool bar at slot 1, the
 * swipe layout at 2 and the list at 3. mapBindings gathers them from the root into a four-slot
 * array, and the private constructor casts them and forwards them in the parent's order. No
 * variables or observable fields exist, so pending-binding checks always report false.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityMyOrganizationBindingImpl extends ActivityMyOrganizationBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.organize_tool_bar, 1);
        sViewsWithIds.put(R.id.organize_swipe, 2);
        sViewsWithIds.put(R.id.organize_rv, 3);
    }

    public ActivityMyOrganizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMyOrganizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The highest slot goes first: bindings[3] is the RecyclerView organizeRv, then the
        // SwipeRefreshLayout at 2, then the ToolBarLayout at 1. A cast to the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) bindings[3],
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2],
            (com.sylelin.cn.weight.ToolBarLayout) bindings[1]);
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
