/*
 * Concrete binding for activity_login. The public constructor collects the nine named views into a
 * ten-slot array, and the private one casts them into the superclass fields. The layout has no
 * variables, so setVariable returns false for every id and the other hooks are empty.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    /**
     * Slots follow layout order, from content at 1 to WeChat at 9; tv_login takes 8 and login_wx
     * takes 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_content, 1);
        sViewsWithIds.put(R.id.login_toolbar, 2);
        sViewsWithIds.put(R.id.login_back, 3);
        sViewsWithIds.put(R.id.login_tl, 4);
        sViewsWithIds.put(R.id.login_vp, 5);
        sViewsWithIds.put(R.id.login_forget_pwd, 6);
        sViewsWithIds.put(R.id.login_register_now, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.login_wx, 9);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 3 becomes loginBack, the first argument, and slot 8 becomes tvLogin,
        // the last. The order here must follow the superclass parameters.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[3],
            (android.widget.LinearLayout) bindings[1],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[7],
            (com.google.android.material.tabs.TabLayout) bindings[4],
            (android.widget.RelativeLayout) bindings[2],
            (androidx.viewpager.widget.ViewPager) bindings[5],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[8]);
        // The layout tag is cleared once mapping is done, and setRootTag ties this binding to the
        // root view.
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
