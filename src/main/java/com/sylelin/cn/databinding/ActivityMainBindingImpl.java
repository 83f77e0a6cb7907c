/*
 * Concrete binding for activity_main that locates the seven views, hands them to the abstract
 * parent and does no data binding work of its own. The static table gives each view id a slot
 * number. The public constructor has mapBindings walk the root's view tree into an array of that
 * size, and the private constructor casts each slot to its view type. All update hooks are empty
 * or return false.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Slot numbers must stay below the array size 8 passed to mapBindings; for example main_vp
     * lands in bindings[1], which becomes mainVp.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_vp, 1);
        sViewsWithIds.put(R.id.main_remote_layout, 2);
        sViewsWithIds.put(R.id.main_remote_icon, 3);
        sViewsWithIds.put(R.id.main_equip_layout, 4);
        sViewsWithIds.put(R.id.main_equip_icon, 5);
        sViewsWithIds.put(R.id.main_mine_layout, 6);
        sViewsWithIds.put(R.id.main_mine_icon, 7);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[5],
            (android.widget.LinearLayout) bindings[4],
            (android.widget.ImageView) bindings[7],
            (android.widget.LinearLayout) bindings[6],
            (android.widget.ImageView) bindings[3],
            (android.widget.LinearLayout) bindings[2],
            (androidx.viewpager.widget.ViewPager) bindings[1]);
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so it can be retrieved from that view later.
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
