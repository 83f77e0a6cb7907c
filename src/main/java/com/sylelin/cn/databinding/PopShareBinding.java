/*
 * Gives typed access to the shareCancel text and shareRv list of the pop_share layout. Either
 * inflate overload builds the view tree through ViewDataBinding with the default binding
 * component, while bind wraps a tree inflated elsewhere. Both fields are fixed in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.cn.R;

public abstract class PopShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final RecyclerView shareRv;

  protected PopShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareCancel,
      RecyclerView shareRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCancel = shareCancel;
    this.shareRv = shareRv;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PopShareBinding>inflateInternal(inflater, R.layout.pop_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root, which the caller must place.
    return inflate(inflater, null, false);
  }

  public static PopShareBinding bind(@NonNull View view) {
    return (PopShareBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_share);
  }
}
