/*
 * Keeps final references to three text views of activity_sign_up (login, look and register).
 * Supplies the inflate and bind factories, which produce an instance through ViewDataBinding with
 * the default component.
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

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvRegister;

  /**
   * The argument order here (login, look, register) differs from the slot order in the
   * implementing subclass, so the two must be changed together.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLogin,
      TextView tvLook,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogin = tvLogin;
    this.tvLook = tvLook;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    return (ActivitySignUpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sign_up);
  }
}
