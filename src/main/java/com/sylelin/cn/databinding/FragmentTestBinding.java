/*
 * Gives typed access to the btnTest button and tvTest text view of the fragment_test layout.
 * Callers either inflate a new view tree through an inflate overload or wrap an existing root with
 * bind. Both routes go through ViewDataBinding with the default binding component, and the two
 * view fields are fixed in the constructor.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTest;

  @NonNull
  public final TextView tvTest;

  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTest,
      TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTest = btnTest;
    this.tvTest = tvTest;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    return (FragmentTestBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_test);
  }
}
