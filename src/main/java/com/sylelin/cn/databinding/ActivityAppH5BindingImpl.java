/*
 * Concrete binding for activity_app_h5. The constructor maps the inflated tree into a slot array
 * and hands typed views to the superclass. The layout declares no variables, so every binding hook
 * does nothing.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivityAppH5BindingImpl extends ActivityAppH5Binding {
    /**
     * Maps view id to slot index. mapBindings, called with size 3, puts the toolbar at slot 1 and
     * the WebView at slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.h5_tool_bar, 1);
        sViewsWithIds.put(R.id.app_webview, 2);
    }

    public ActivityAppH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAppH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.webkit.WebView) bindings[2],
            (com.sylelin.cn.weight.ToolBarLayout) bindings[1]);
        // Clears the layout tag used for lookup, then setRootTag marks the root with this binding.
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
