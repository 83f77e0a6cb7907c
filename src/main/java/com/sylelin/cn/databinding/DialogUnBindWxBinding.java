/*
 * Holds typed references to the two text views, cancel and unbind, of the dialog_un_bind_wx
 * layout. Instances come from the static inflate methods, which build the tree, or from bind on an
 * existing view; both pass the layout id through ViewDataBinding, and the subclass sets the final
 * fields once.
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

public abstract class DialogUnBindWxBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView unbind;

  /**
   * Stores the views found by the subclass; _localFieldCount is handed to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected DialogUnBindWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView unbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.unbind = unbind;
  }

  /**
   * Inflates dialog_un_bind_wx with the default component; with attachToRoot false the tree is not
   * added to root.
   */
  @NonNull
  public static DialogUnBindWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogUnBindWxBinding>inflateInternal(inflater, R.layout.dialog_un_bind_wx, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no container layout params apply.
   */
  @NonNull
  public static DialogUnBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an already inflated dialog_un_bind_wx view, using the layout id to select this binding.
   */
  public static DialogUnBindWxBinding bind(@NonNull View view) {
    return (DialogUnBindWxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_un_bind_wx);
  }
}
