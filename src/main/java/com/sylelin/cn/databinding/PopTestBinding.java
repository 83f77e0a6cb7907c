/*
 * Binding for the pop_test layout that exposes no child views, only its root. Both inflate
 * overloads and bind go through ViewDataBinding with the default binding component.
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

public abstract class PopTestBinding extends ViewDataBinding {
  protected PopTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PopTestBinding>inflateInternal(inflater, R.layout.pop_test, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopTestBinding bind(@NonNull View view) {
    // The base bind is keyed by the pop_test layout id, and its untyped result is cast to this
    // class.
    return (PopTestBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_test);
  }
}
