/*
 * Locates the phone, edit and send views of fragment_code_layout in one walk of the inflated tree
 * and hands them to the abstract parent. Because the layout declares no variables or observable
 * fields, every update hook is empty and reports no pending work.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class FragmentCodeLayoutBindingImpl extends FragmentCodeLayoutBinding {
    /**
     * Assigns each view id an array slot from 1 upward; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.f_code_layout_phone, 1);
        sViewsWithIds.put(R.id.f_code_layout_edit, 2);
        sViewsWithIds.put(R.id.f_code_layout_send, 3);
    }

    public FragmentCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is three mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is edit, phone, send, so slots 2, 1 and 3 are passed in that sequence.
        super(bindingComponent, root, 0,
            (com.sylelin.cn.login.weight.LoginEdit) bindings[2],
            (com.sylelin.cn.login.weight.LoginEdit) bindings[1],
            (android.widget.TextView) bindings[3]);
        // Drops the layout tag read during mapping.
        root.setTag(null);
        // Attaches this binding to the root so the same view yields this instance later.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can change, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False means no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
