/*
 * Concrete binding for activity_bind_phone. The layout has no variables, so the binding only maps
 * views once. invalidateAll and executeBindings are empty, setVariable rejects every id, and
 * hasPendingBindings is always false.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {
    /**
     * Slots follow layout order, from content at 1 to confirm at 7. mapBindings gets size 8, so
     * slot 0 is not used by this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bind_content, 1);
        sViewsWithIds.put(R.id.bind_back, 2);
        sViewsWithIds.put(R.id.register_check, 3);
        sViewsWithIds.put(R.id.bind_agreement, 4);
        sViewsWithIds.put(R.id.bind_privacy, 5);
        sViewsWithIds.put(R.id.bind_tips, 6);
        sViewsWithIds.put(R.id.bind_confirm, 7);
    }

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor: slot 4 goes first to
        // bindAgreement, and slot 3 goes last to registerCheck. A mismatch fails a cast, or
        // silently swaps two TextViews.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[7],
            (android.widget.LinearLayout) bindings[1],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[6],
            (android.widget.ImageView) bindings[3]);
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
