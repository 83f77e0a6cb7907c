/*
 * Concrete binding for the media grid layout, built from an array of root views rather than a
 * single root. There is no id table, so mapBindings fills the four slots from the views' binding
 * tags alone. The constructor casts each slot to its field, clears those tags, records the binding
 * on every root and marks it dirty. With no variables in the layout, rebinding only clears one
 * dirty bit.
 */
package com.ralrafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewMediaGridContentBindingImpl extends ViewMediaGridContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means only tagged views receive a slot.
        sViewsWithIds = null;
    }

    public ViewMediaGridContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewMediaGridContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, while slot 0 holds the thumbnail image.
        super(bindingComponent, roots[0], 0
            , (com.ralrafen.widget.CheckView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are cleared on all four views after mapping so their binding markers no longer
        // remain.
        this.checkView.setTag(null);
        this.gif.setTag(null);
        this.mediaThumbnail.setTag(null);
        this.videoDuration.setTag(null);
        // Stores this binding on each root, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value a new instance
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
