/*
 * Finds the seven id-bearing views of fragment_mine in one walk of the inflated tree and passes
 * them to the abstract parent in its parameter order. As the layout declares no variables or
 * observable fields, every update hook is empty and never reports pending work.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    /**
     * Assigns slots 1 to 7 in the order the ids are put here; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mine_personal_msg, 1);
        sViewsWithIds.put(R.id.mine_avatar, 2);
        sViewsWithIds.put(R.id.mine_info_layout, 3);
        sViewsWithIds.put(R.id.mine_name, 4);
        sViewsWithIds.put(R.id.mine_fill, 5);
        sViewsWithIds.put(R.id.no_login, 6);
        sViewsWithIds.put(R.id.mine_function, 7);
    }

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is seven mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the parent's parameters: avatar 2, fill 5, list 7, info layout 3, name
        // 4, personal layout 1, no-login text 6; a view of another type at any of these ids fails
        // its cast.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[5],
            (androidx.recyclerview.widget.RecyclerView) bindings[7],
            (android.widget.LinearLayout) bindings[3],
            (android.widget.TextView) bindings[4],
            (android.widget.LinearLayout) bindings[1],
            (android.widget.TextView) bindings[6]);
        // Drops the layout tag read during mapping.
        root.setTag(null);
        // Stores this binding on the root so later lookups on that view return it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing can become pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False: no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
