/*
 * Holds direct references to the eight views of the activity_reset_pwd layout and provides the
 * ways to create or attach this binding. Callers get an instance in one of two ways: inflate
 * creates the layout, and bind wraps a view that was already inflated. Both go through
 * ViewDataBinding with the default binding component, which builds the concrete subclass for this
 * layout. The fields are final and set once in the constructor, so they never change while the
 * binding exists.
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

public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView pwdState;

  @NonNull
  public final TextView pwdState2;

  @NonNull
  public final EditText resetCode;

  @NonNull
  public final TextView resetConfirm;

  @NonNull
  public final EditText resetConfirmPwd;

  @NonNull
  public final EditText resetNewPwd;

  @NonNull
  public final TextView resetPhone;

  @NonNull
  public final TextView resetSend;

  /**
   * Protected, so only a subclass that has already found the views can build the binding. Each
   * view argument goes into the field of the same name.
   */
  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pwdState,
      TextView pwdState2,
      EditText resetCode,
      TextView resetConfirm,
      EditText resetConfirmPwd,
      EditText resetNewPwd,
      TextView resetPhone,
      TextView resetSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdState = pwdState;
    this.pwdState2 = pwdState2;
    this.resetCode = resetCode;
    this.resetConfirm = resetConfirm;
    this.resetConfirmPwd = resetConfirmPwd;
    this.resetNewPwd = resetNewPwd;
    this.resetPhone = resetPhone;
    this.resetSend = resetSend;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent, when given, supplies layout params. attachToRoot decides whether the new view is
    // also added to that parent.
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout unattached, with no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityResetPwdBinding bind(@NonNull View view) {
    return (ActivityResetPwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reset_pwd);
  }
}
