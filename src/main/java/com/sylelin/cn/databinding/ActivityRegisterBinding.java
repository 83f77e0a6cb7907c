/*
 * Exposes the ten views of activity_register as typed final fields, among them a LoginEdit from
 * the project's login package and a RecyclerView. An instance comes from the static inflate or
 * bind methods, which pass R.layout.activity_register to ViewDataBinding. That constructs the
 * concrete subclass, which calls the protected constructor with the views it found, so each field
 * is assigned exactly once and never changes afterwards.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.cn.R;
import com.sylelin.cn.login.weight.LoginEdit;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView registerAgreement;

  @NonNull
  public final TextView registerBack;

  @NonNull
  public final ImageView registerCheck;

  @NonNull
  public final LinearLayout registerContent;

  @NonNull
  public final TextView registerPrivacy;

  /**
   * Custom LoginEdit type; the subclass casts its slot to this class, so the layout element must
   * be a LoginEdit or construction fails.
   */
  @NonNull
  public final LoginEdit registerPwd;

  @NonNull
  public final TextView registerTips;

  @NonNull
  public final RelativeLayout registerToolbar;

  @NonNull
  public final RecyclerView rvRegisterMode;

  @NonNull
  public final TextView tvRegister;

  /**
   * Ten view parameters in field-name order. The subclass must supply them in this order, because
   * the five TextView parameters would accept each other's views without any cast error.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView registerAgreement,
      TextView registerBack,
      ImageView registerCheck,
      LinearLayout registerContent,
      TextView registerPrivacy,
      LoginEdit registerPwd,
      TextView registerTips,
      RelativeLayout registerToolbar,
      RecyclerView rvRegisterMode,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerAgreement = registerAgreement;
    this.registerBack = registerBack;
    this.registerCheck = registerCheck;
    this.registerContent = registerContent;
    this.registerPrivacy = registerPrivacy;
    this.registerPwd = registerPwd;
    this.registerTips = registerTips;
    this.registerToolbar = registerToolbar;
    this.rvRegisterMode = rvRegisterMode;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return (ActivityRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_register);
  }
}
