/*
 * Finds the account and password-layout views of fragment_login_pwd in one walk of the inflated
 * tree and passes them to the abstract parent. The layout declares no variables or observable
 * fields, so the update hooks are empty and never report pending work.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class FragmentLoginPwdBindingImpl extends FragmentLoginPwdBinding {
    /**
     * Maps account to slot 1 and login_pwd_layout to slot 2; slot 0 is for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.login_pwd_layout, 2);
    }

    public FragmentLoginPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is two mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLoginPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the parent here, so slots 1 and 2 pass straight through; a view of
        // the wrong class at either id fails its cast.
        super(bindingComponent, root, 0,
            (com.sylelin.cn.login.weight.LoginEdit) bindings[1],
            (com.sylelin.cn.login.weight.PwdLayout) bindings[2]);
        // Removes the layout tag used while mapping.
        root.setTag(null);
        // Records this binding on the root so the same view yields it again.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can change, so nothing is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False means no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
