/*
 * Binds activity_test2 and exposes its single text view, tvMain2, as a final field. inflate
 * creates the layout and bind wraps an existing view, both through ViewDataBinding with the
 * default binding component.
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

public abstract class ActivityTest2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvMain2;

  /**
   * Called by the subclass once it has found tvMain2.
   */
  protected ActivityTest2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMain2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMain2 = tvMain2;
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTest2Binding bind(@NonNull View view) {
    // Looks up or creates the binding for an existing view under the activity_test2 layout id,
    // then casts it to this type.
    return (ActivityTest2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_test2);
  }
}
