/*
 * Gives typed access to the cancel and confirm labels of the dialog_log_out layout, fixed at
 * construction. Provides inflate and bind, which create the concrete subclass through
 * ViewDataBinding with the default component.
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

public abstract class DialogLogOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView logOutCancel;

  @NonNull
  public final TextView logOutConfirm;

  /**
   * Cancel comes before confirm here, the reverse of their slots in the implementing class.
   */
  protected DialogLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logOutCancel,
      TextView logOutConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logOutCancel = logOutCancel;
    this.logOutConfirm = logOutConfirm;
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogLogOutBinding>inflateInternal(inflater, R.layout.dialog_log_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the dialog root is returned free for the caller to place.
    return inflate(inflater, null, false);
  }

  public static DialogLogOutBinding bind(@NonNull View view) {
    return (DialogLogOutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_log_out);
  }
}
