/*
 * Abstract binding for activity_bind_phone, exposing seven views as final fields set by
 * ActivityBindPhoneBindingImpl. There are five TextViews (agreement, back, confirm, privacy and
 * tips), the content LinearLayout and the registerCheck ImageView. The static inflate and bind use
 * the default component; inflate(inflater) inflates with no parent and no attach.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindAgreement;

  @NonNull
  public final TextView bindBack;

  @NonNull
  public final TextView bindConfirm;

  @NonNull
  public final LinearLayout bindContent;

  @NonNull
  public final TextView bindPrivacy;

  @NonNull
  public final TextView bindTips;

  @NonNull
  public final ImageView registerCheck;

  /**
   * Parameters arrive in alphabetical order by field name, not in layout order. The Impl picks
   * each one out of its slot array to match, for example bindAgreement from slot 4.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindAgreement,
      TextView bindBack,
      TextView bindConfirm,
      LinearLayout bindContent,
      TextView bindPrivacy,
      TextView bindTips,
      ImageView registerCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindAgreement = bindAgreement;
    this.bindBack = bindBack;
    this.bindConfirm = bindConfirm;
    this.bindContent = bindContent;
    this.bindPrivacy = bindPrivacy;
    this.bindTips = bindTips;
    this.registerCheck = registerCheck;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated activity_bind_phone layout; the result of the generic
   * bind is cast to this type.
   */
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return (ActivityBindPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bind_phone);
  }
}
