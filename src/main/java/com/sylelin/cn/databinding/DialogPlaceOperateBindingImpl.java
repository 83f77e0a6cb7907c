/*
 * Builds the dialog_place_operate binding by finding its four id-bearing views in one walk of the
 * inflated tree and handing them to the abstract parent. The layout declares no variables or
 * observable fields, so every update hook below does nothing and reports no work.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class DialogPlaceOperateBindingImpl extends DialogPlaceOperateBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view, so
     * the ids use slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.details_server_item_title, 1);
        sViewsWithIds.put(R.id.details_server_item_ip, 2);
        sViewsWithIds.put(R.id.details_server_item_mac, 3);
        sViewsWithIds.put(R.id.place_operate_rv, 4);
    }

    public DialogPlaceOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the four mapped ids plus the root slot; mapBindings fills the array before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogPlaceOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order: ip is slot 2, mac slot 3, title
        // slot 1 and the list slot 4.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        // Clears the layout tag that was read while mapping the views.
        root.setTag(null);
        // Stores this binding on the root so later lookups on the same view return this instance.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variable or field can change, so no rebinding is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id is accepted by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
