/*
 * Holds typed references to the fragment_code_layout views: two LoginEdit views and a send text
 * view. The static inflate methods build the tree and bind wraps an existing one; both hand the
 * layout id to ViewDataBinding. The concrete subclass locates the views and sets these final
 * fields once in its constructor.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;
import com.sylelin.cn.login.weight.LoginEdit;

public abstract class FragmentCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoginEdit fCodeLayoutEdit;

  @NonNull
  public final LoginEdit fCodeLayoutPhone;

  @NonNull
  public final TextView fCodeLayoutSend;

  /**
   * Keeps the views the subclass located; _localFieldCount reaches ViewDataBinding as the
   * observed-field count, passed as 0.
   */
  protected FragmentCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginEdit fCodeLayoutEdit,
      LoginEdit fCodeLayoutPhone,
      TextView fCodeLayoutSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fCodeLayoutEdit = fCodeLayoutEdit;
    this.fCodeLayoutPhone = fCodeLayoutPhone;
    this.fCodeLayoutSend = fCodeLayoutSend;
  }

  /**
   * Inflates fragment_code_layout with the default component; if attachToRoot is false, root only
   * provides layout params.
   */
  @NonNull
  public static FragmentCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentCodeLayoutBinding>inflateInternal(inflater, R.layout.fragment_code_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_code_layout; the layout id selects this binding
   * type.
   */
  public static FragmentCodeLayoutBinding bind(@NonNull View view) {
    return (FragmentCodeLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_code_layout);
  }
}
