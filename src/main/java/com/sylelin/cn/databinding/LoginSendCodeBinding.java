/*
 * Binding for the login_send_code layout that names no child views, so callers reach the layout
 * only through the instance's root view. Both inflate overloads and bind go through
 * ViewDataBinding with the default binding component.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;

public abstract class LoginSendCodeBinding extends ViewDataBinding {
  protected LoginSendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginSendCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LoginSendCodeBinding>inflateInternal(inflater, R.layout.login_send_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns a root that the caller must attach
    // itself.
    return inflate(inflater, null, false);
  }

  public static LoginSendCodeBinding bind(@NonNull View view) {
    return (LoginSendCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_send_code);
  }
}
