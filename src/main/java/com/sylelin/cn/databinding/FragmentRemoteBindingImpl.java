/*
 * Finds the ten id-bearing views of fragment_remote in one walk of the inflated tree and passes
 * them to the abstract parent in its parameter order. The layout declares no variables or
 * observable fields, so every update hook is empty and no rebinding is ever pending.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class FragmentRemoteBindingImpl extends FragmentRemoteBinding {
    /**
     * Assigns slots 1 to 10 in the order the ids are put here; slot 0 stays reserved for the root
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.remote_content, 1);
        sViewsWithIds.put(R.id.remote_qr, 2);
        sViewsWithIds.put(R.id.remote_message, 3);
        sViewsWithIds.put(R.id.remote_hash_layout, 4);
        sViewsWithIds.put(R.id.remote_sign, 5);
        sViewsWithIds.put(R.id.remote_hash_more, 6);
        sViewsWithIds.put(R.id.remote_code, 7);
        sViewsWithIds.put(R.id.remote_pwd_state, 8);
        sViewsWithIds.put(R.id.remote_connect, 9);
        sViewsWithIds.put(R.id.remote_quick, 10);
    }

    public FragmentRemoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the ten mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentRemoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the parent's parameters: code 7, connect 9, content 1, hash layout 4,
        // hash-more 6, message 3, password state 8, qr 2, quick 10, sign 5; any view whose class
        // differs at one of these ids fails its cast here.
        super(bindingComponent, root, 0,
            (android.widget.EditText) bindings[7],
            (android.widget.TextView) bindings[9],
            (android.widget.LinearLayout) bindings[1],
            (android.widget.LinearLayout) bindings[4],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[10],
            (android.widget.EditText) bindings[5]);
        // Removes the layout tag consumed while mapping.
        root.setTag(null);
        // Stores this binding on the root so a later lookup on that view returns this instance.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing can change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
