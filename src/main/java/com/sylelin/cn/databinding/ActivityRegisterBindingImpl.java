/*
 * Concrete binding for activity_register that locates ten views by id and hands them to the
 * parent, with no binding expressions. The id table numbers the views 1 to 10, and mapBindings
 * fills an eleven-element array from the root's view tree. The private constructor reorders the
 * slots to the parent's field-name order. Every update hook is empty or returns false.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.register_content, 1);
        sViewsWithIds.put(R.id.register_toolbar, 2);
        sViewsWithIds.put(R.id.register_back, 3);
        sViewsWithIds.put(R.id.rv_register_mode, 4);
        sViewsWithIds.put(R.id.register_pwd, 5);
        sViewsWithIds.put(R.id.register_check, 6);
        sViewsWithIds.put(R.id.register_agreement, 7);
        sViewsWithIds.put(R.id.register_privacy, 8);
        sViewsWithIds.put(R.id.register_tips, 9);
        sViewsWithIds.put(R.id.tv_register, 10);
    }

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is one above the highest slot, 10 for tv_register.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first argument, registerAgreement, is bindings[7] from
        // register_agreement, and the fourth, registerContent, is bindings[1]. Slots 3, 7, 8, 9
        // and 10 all hold TextViews, so a swapped index among them compiles and runs but wires up
        // the wrong view.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[3],
            (android.widget.ImageView) bindings[6],
            (android.widget.LinearLayout) bindings[1],
            (android.widget.TextView) bindings[8],
            (com.sylelin.cn.login.weight.LoginEdit) bindings[5],
            (android.widget.TextView) bindings[9],
            (android.widget.RelativeLayout) bindings[2],
            (androidx.recyclerview.widget.RecyclerView) bindings[4],
            (android.widget.TextView) bindings[10]);
        // Clears the layout tag and records this binding on the root.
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
