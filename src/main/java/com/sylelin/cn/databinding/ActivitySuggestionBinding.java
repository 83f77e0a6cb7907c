/*
 * Gives typed access to six views of activity_suggestion: a content LinearLayout, an EditText, a
 * length label, a RecyclerView, a submit label and a success label. The fields are final and set
 * in a single constructor call. The static inflate and bind methods are the only ways to get an
 * instance. Both go through ViewDataBinding with the default binding component, so the matching
 * subclass is built for this layout.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.cn.R;

public abstract class ActivitySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout suggestionContent;

  @NonNull
  public final EditText suggestionEdit;

  @NonNull
  public final TextView suggestionLength;

  @NonNull
  public final RecyclerView suggestionRv;

  @NonNull
  public final TextView suggestionSubmit;

  @NonNull
  public final TextView suggestionSuccess;

  /**
   * Takes the views in field order. The implementing subclass reorders its slots to match this
   * list.
   */
  protected ActivitySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout suggestionContent,
      EditText suggestionEdit,
      TextView suggestionLength,
      RecyclerView suggestionRv,
      TextView suggestionSubmit,
      TextView suggestionSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionContent = suggestionContent;
    this.suggestionEdit = suggestionEdit;
    this.suggestionLength = suggestionLength;
    this.suggestionRv = suggestionRv;
    this.suggestionSubmit = suggestionSubmit;
    this.suggestionSuccess = suggestionSuccess;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySuggestionBinding>inflateInternal(inflater, R.layout.activity_suggestion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a view that was inflated without this class, cast to this type and
   * looked up under the activity_suggestion layout id.
   */
  public static ActivitySuggestionBinding bind(@NonNull View view) {
    return (ActivitySuggestionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_suggestion);
  }
}
