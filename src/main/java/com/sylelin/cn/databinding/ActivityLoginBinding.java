/*
 * Abstract binding for activity_login, holding nine views as final fields that
 * ActivityLoginBindingImpl supplies. These are the toolbar RelativeLayout with its back TextView,
 * the TabLayout and ViewPager, the forget-password, register-now, login and WeChat TextViews, and
 * the content LinearLayout. The static inflate and bind methods use the default component.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylelin.cn.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginBack;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final TextView loginForgetPwd;

  @NonNull
  public final TextView loginRegisterNow;

  @NonNull
  public final TabLayout loginTl;

  @NonNull
  public final RelativeLayout loginToolbar;

  @NonNull
  public final ViewPager loginVp;

  @NonNull
  public final TextView loginWx;

  @NonNull
  public final TextView tvLogin;

  /**
   * Nine views in alphabetical field order from loginBack to tvLogin, so tvLogin comes last even
   * though it sits before loginWx in the layout.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginBack,
      LinearLayout loginContent,
      TextView loginForgetPwd,
      TextView loginRegisterNow,
      TabLayout loginTl,
      RelativeLayout loginToolbar,
      ViewPager loginVp,
      TextView loginWx,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBack = loginBack;
    this.loginContent = loginContent;
    this.loginForgetPwd = loginForgetPwd;
    this.loginRegisterNow = loginRegisterNow;
    this.loginTl = loginTl;
    this.loginToolbar = loginToolbar;
    this.loginVp = loginVp;
    this.loginWx = loginWx;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.activity_login under root, attaches it only when
    // attachToRoot is true, and returns the binding built for it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Cast to ActivityLoginBinding; view must be an activity_login root.
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
