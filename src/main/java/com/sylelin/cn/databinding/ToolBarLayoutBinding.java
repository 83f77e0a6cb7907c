/*
 * Gives typed access to the back text, icon image and title text in the tool_bar_layout layout.
 * The inflate overloads create the view tree through ViewDataBinding with the default binding
 * component, while bind wraps an existing tree. All three view references are fixed in the
 * constructor.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;

public abstract class ToolBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView toolBarBack;

  @NonNull
  public final ImageView toolBarIcon;

  @NonNull
  public final TextView toolBarTitle;

  protected ToolBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toolBarBack,
      ImageView toolBarIcon,
      TextView toolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBarBack = toolBarBack;
    this.toolBarIcon = toolBarIcon;
    this.toolBarTitle = toolBarTitle;
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ToolBarLayoutBinding>inflateInternal(inflater, R.layout.tool_bar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it.
    return inflate(inflater, null, false);
  }

  public static ToolBarLayoutBinding bind(@NonNull View view) {
    // The base result for the tool_bar_layout id is cast down to this class.
    return (ToolBarLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_bar_layout);
  }
}
