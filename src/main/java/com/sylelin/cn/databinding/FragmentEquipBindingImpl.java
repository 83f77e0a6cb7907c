/*
 * Finds the six id-bearing views of fragment_equip in one walk of the inflated tree and passes
 * them to the abstract parent in its parameter order. The layout declares no variables or
 * observable fields, so all update hooks are empty and never report pending work.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class FragmentEquipBindingImpl extends FragmentEquipBinding {
    /**
     * Gives each view id a slot from 1 to 6, in the order they are put here; slot 0 stays for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.equip_top, 1);
        sViewsWithIds.put(R.id.equip_title, 2);
        sViewsWithIds.put(R.id.equip_top_image, 3);
        sViewsWithIds.put(R.id.equip_search, 4);
        sViewsWithIds.put(R.id.equip_tl, 5);
        sViewsWithIds.put(R.id.equip_vp2, 6);
    }

    public FragmentEquipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is six mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentEquipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the parent's parameters: search 4, title 2, tabs 5, top bar 1, top
        // image 3, pager 6; a view of another type at one of these ids would fail its cast here.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[2],
            (com.google.android.material.tabs.TabLayout) bindings[5],
            (android.widget.LinearLayout) bindings[1],
            (android.widget.ImageView) bindings[3],
            (androidx.viewpager2.widget.ViewPager2) bindings[6]);
        // Removes the layout tag consumed while mapping.
        root.setTag(null);
        // Stores this binding on the root so a later lookup returns it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever scheduled, so this is always false.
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
