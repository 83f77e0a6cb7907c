/*
 * Exposes the activity_qr_login layout's allow and cancel TextViews as typed final fields. The
 * static inflate and bind methods pass R.layout.activity_qr_login to ViewDataBinding, which builds
 * the concrete subclass and supplies both views to the protected constructor.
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

public abstract class ActivityQrLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView qrLoginAllow;

  @NonNull
  public final TextView qrLoginCancel;

  protected ActivityQrLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView qrLoginAllow,
      TextView qrLoginCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrLoginAllow = qrLoginAllow;
    this.qrLoginCancel = qrLoginCancel;
  }

  @NonNull
  public static ActivityQrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityQrLoginBinding>inflateInternal(inflater, R.layout.activity_qr_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityQrLoginBinding bind(@NonNull View view) {
    // Wraps views already inflated from activity_qr_login.
    return (ActivityQrLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_qr_login);
  }
}
