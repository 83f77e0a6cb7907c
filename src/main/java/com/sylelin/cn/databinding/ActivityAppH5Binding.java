/*
 * Abstract binding for the activity_app_h5 layout, exposing its WebView and ToolBarLayout as final
 * fields that ActivityAppH5BindingImpl fills through the protected constructor. The static inflate
 * and bind methods always use DataBindingUtil.getDefaultComponent().
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;
import com.sylelin.cn.weight.ToolBarLayout;

public abstract class ActivityAppH5Binding extends ViewDataBinding {
  @NonNull
  public final WebView appWebview;

  @NonNull
  public final ToolBarLayout h5ToolBar;

  /**
   * The fields are assigned once here and never changed; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityAppH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView appWebview,
      ToolBarLayout h5ToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appWebview = appWebview;
    this.h5ToolBar = h5ToolBar;
  }

  @NonNull
  public static ActivityAppH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityAppH5Binding>inflateInternal(inflater, R.layout.activity_app_h5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppH5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes are not turned into LayoutParams,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAppH5Binding bind(@NonNull View view) {
    return (ActivityAppH5Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_app_h5);
  }
}
