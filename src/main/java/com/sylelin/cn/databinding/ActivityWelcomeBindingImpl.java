/*
 * Builds the activity_welcome binding by mapping the pager and the dot container into an array
 * once and casting them for the base class. It declares no variables, so every update override is
 * empty.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {
    /**
     * vp takes slot 1 and dot_container slot 2. The array has 3 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.dot_container, 2);
    }

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first to match the base constructor's order. The 0 means no fields are
        // observed.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[2],
            (androidx.viewpager.widget.ViewPager) bindings[1]);
        // Swaps the layout tag for a link to this binding on the root view.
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
