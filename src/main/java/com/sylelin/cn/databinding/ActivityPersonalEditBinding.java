/*
 * Gives typed access to the activity_personal_edit views: a ToolBarLayout, a title TextView, an
 * EditText and a save TextView. The static inflate and bind methods hand
 * R.layout.activity_personal_edit to ViewDataBinding. It creates the concrete subclass, which
 * passes the located views to the protected constructor, where the final fields are set exactly
 * once.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;
import com.sylelin.cn.weight.ToolBarLayout;

public abstract class ActivityPersonalEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView editSave;

  /**
   * The EditText's text is read and written through this field directly; nothing in this binding
   * syncs it with a model.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ToolBarLayout editToolBar;

  protected ActivityPersonalEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editSave,
      EditText editText,
      TextView editTitle,
      ToolBarLayout editToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSave = editSave;
    this.editText = editText;
    this.editTitle = editTitle;
    this.editToolBar = editToolBar;
  }

  @NonNull
  public static ActivityPersonalEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityPersonalEditBinding>inflateInternal(inflater, R.layout.activity_personal_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalEditBinding bind(@NonNull View view) {
    return (ActivityPersonalEditBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_personal_edit);
  }
}
