/*
 * Abstract binding for activity_find_pwd, with back and confirm TextViews, a content LinearLayout
 * and two PwdLayout fields, findPwd and findPwd2, all final and set by ActivityFindPwdBindingImpl.
 * The static inflate and bind always use DataBindingUtil.getDefaultComponent().
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;
import com.sylelin.cn.login.weight.PwdLayout;

public abstract class ActivityFindPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView findBack;

  @NonNull
  public final TextView findConfirm;

  @NonNull
  public final LinearLayout findContent;

  @NonNull
  public final PwdLayout findPwd;

  @NonNull
  public final PwdLayout findPwd2;

  /**
   * Takes the views in alphabetical order by field name; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ActivityFindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView findBack,
      TextView findConfirm,
      LinearLayout findContent,
      PwdLayout findPwd,
      PwdLayout findPwd2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findBack = findBack;
    this.findConfirm = findConfirm;
    this.findContent = findContent;
    this.findPwd = findPwd;
    this.findPwd2 = findPwd2;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityFindPwdBinding>inflateInternal(inflater, R.layout.activity_find_pwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  public static ActivityFindPwdBinding bind(@NonNull View view) {
    // Casts whatever the generic bind returns for R.layout.activity_find_pwd.
    return (ActivityFindPwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_find_pwd);
  }
}
