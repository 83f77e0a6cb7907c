/*
 * Gives typed access to the accountPwd field, a LoginEdit, and the pwdState text in the pwd_layout
 * layout. The inflate overloads build the view tree through ViewDataBinding with the default
 * binding component, while bind wraps an existing one. Both view references are fixed at
 * construction.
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

public abstract class PwdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoginEdit accountPwd;

  @NonNull
  public final TextView pwdState;

  protected PwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginEdit accountPwd,
      TextView pwdState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPwd = accountPwd;
    this.pwdState = pwdState;
  }

  @NonNull
  public static PwdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PwdLayoutBinding>inflateInternal(inflater, R.layout.pwd_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static PwdLayoutBinding bind(@NonNull View view) {
    // The base result for the pwd_layout id is cast down to this class.
    return (PwdLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pwd_layout);
  }
}
