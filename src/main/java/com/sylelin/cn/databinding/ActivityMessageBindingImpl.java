/*
 * Concrete binding for activity_message: it maps message_swipe to slot 1 and message_rv to slot 2,
 * and mapBindings collects both views from the root into a three-element array. The constructor
 * passes them to the parent in the parent's order, list first. It holds no variables or observed
 * fields, so every update hook does nothing.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message_swipe, 1);
        sViewsWithIds.put(R.id.message_rv, 2);
    }

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is one more than the highest slot, so a slot added to the table needs
        // this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]);
        // Clears the inflation tag and registers this binding on the root view.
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
