/*
 * Builds the concrete activity_reset_pwd binding by finding its eight id-bearing views once and
 * handing them to the base class. The static table gives each view id a slot. mapBindings walks
 * the view tree and fills an array according to that table. The private constructor then casts
 * each slot to its view type. Nothing here sets a variable or observes a field, so every update
 * hook does nothing.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityResetPwdBindingImpl extends ActivityResetPwdBinding {
    /**
     * Maps each view id to an array slot. Slots 1 to 8 are used, which is why mapBindings is asked
     * for 9 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reset_phone, 1);
        sViewsWithIds.put(R.id.reset_code, 2);
        sViewsWithIds.put(R.id.reset_send, 3);
        sViewsWithIds.put(R.id.reset_new_pwd, 4);
        sViewsWithIds.put(R.id.pwd_state, 5);
        sViewsWithIds.put(R.id.reset_confirm_pwd, 6);
        sViewsWithIds.put(R.id.pwd_state2, 7);
        sViewsWithIds.put(R.id.reset_confirm, 8);
    }

    public ActivityResetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: pwdState comes from slot
        // 5 and resetPhone from slot 1. If a view's type in the layout no longer matches its cast,
        // this line throws ClassCastException. The 0 tells the base class that no local fields are
        // observed.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[7],
            (android.widget.EditText) bindings[2],
            (android.widget.TextView) bindings[8],
            (android.widget.EditText) bindings[6],
            (android.widget.EditText) bindings[4],
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[3]);
        // Clears the tag that mapBindings read, then setRootTag stores this binding on the root,
        // so bind and later lookups return this instance.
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
        // Rejects every variable id, so no value can be set through this method.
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
