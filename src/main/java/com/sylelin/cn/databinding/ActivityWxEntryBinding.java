/*
 * Binds the activity_wx_entry layout without exposing any child views. inflate and bind exist so
 * callers can get a binding for the root through ViewDataBinding with the default component.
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

public abstract class ActivityWxEntryBinding extends ViewDataBinding {
  protected ActivityWxEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityWxEntryBinding>inflateInternal(inflater, R.layout.activity_wx_entry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  public static ActivityWxEntryBinding bind(@NonNull View view) {
    return (ActivityWxEntryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wx_entry);
  }
}
