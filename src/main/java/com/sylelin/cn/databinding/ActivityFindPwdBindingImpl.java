/*
 * Concrete binding for activity_find_pwd that only resolves views. mapBindings fills a six-slot
 * array from the id table, the private constructor casts the slots into the superclass fields, and
 * the variable hooks all do nothing.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityFindPwdBindingImpl extends ActivityFindPwdBinding {
    /**
     * Slots in layout order: content 1, back 2, the two password layouts 3 and 4, confirm 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.find_content, 1);
        sViewsWithIds.put(R.id.find_back, 2);
        sViewsWithIds.put(R.id.find_pwd, 3);
        sViewsWithIds.put(R.id.find_pwd2, 4);
        sViewsWithIds.put(R.id.find_confirm, 5);
    }

    public ActivityFindPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityFindPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes findBack and slot 5 becomes findConfirm, matching the superclass's
        // alphabetical parameters. findPwd and findPwd2 share a type, so swapping slots 3 and 4
        // would compile and silently exchange them.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[5],
            (android.widget.LinearLayout) bindings[1],
            (com.sylelin.cn.login.weight.PwdLayout) bindings[3],
            (com.sylelin.cn.login.weight.PwdLayout) bindings[4]);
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
