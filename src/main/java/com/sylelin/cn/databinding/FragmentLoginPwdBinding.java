/*
 * Holds typed references to the fragment_login_pwd views: a LoginEdit named account and a
 * PwdLayout. Callers get it from the static inflate methods or from bind on an existing view, both
 * passing the layout id through ViewDataBinding; the subclass sets the two final fields once.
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
import com.sylelin.cn.login.weight.LoginEdit;
import com.sylelin.cn.login.weight.PwdLayout;

public abstract class FragmentLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final LoginEdit account;

  @NonNull
  public final PwdLayout loginPwdLayout;

  /**
   * Stores the located views unchanged; _localFieldCount is handed to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected FragmentLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginEdit account,
      PwdLayout loginPwdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.loginPwdLayout = loginPwdLayout;
  }

  /**
   * Inflates fragment_login_pwd with the default component; if attachToRoot is false the tree is
   * not added to root.
   */
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so no container layout params apply.
   */
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_login_pwd; the layout id selects this binding.
   */
  public static FragmentLoginPwdBinding bind(@NonNull View view) {
    return (FragmentLoginPwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_pwd);
  }
}
