/*
 * Builds the activity_suggestion binding. The static table gives each of six view ids a slot,
 * mapBindings fills an array of seven by walking the root once, and the private constructor casts
 * each slot before passing it up. There are no variables or observed fields, so the overrides
 * never schedule or run an update.
 */
package com.sylelin.cn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sylelin.cn.R;

public class ActivitySuggestionBindingImpl extends ActivitySuggestionBinding {
    /**
     * Slot 1 is the content layout, 2 the list, 3 the edit text, 4 the length label, 5 submit and
     * 6 success.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.suggestion_content, 1);
        sViewsWithIds.put(R.id.suggestion_rv, 2);
        sViewsWithIds.put(R.id.suggestion_edit, 3);
        sViewsWithIds.put(R.id.suggestion_length, 4);
        sViewsWithIds.put(R.id.suggestion_submit, 5);
        sViewsWithIds.put(R.id.suggestion_success, 6);
    }

    public ActivitySuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // suggestionRv is fourth in the base order but takes slot 2, while suggestionEdit takes
        // slot 3. Keep these casts in step with both the table and the view types in the layout.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[1],
            (android.widget.EditText) bindings[3],
            (android.widget.TextView) bindings[4],
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[6]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports no pending work at any time.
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
