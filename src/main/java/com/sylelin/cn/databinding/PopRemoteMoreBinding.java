/*
 * Gives typed access to the remoteHashRv list in the pop_remote_more layout. The inflate overloads
 * build a new view tree through ViewDataBinding with the default binding component, while bind
 * wraps an existing one. Either way, the list reference is set once in the constructor.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.cn.R;

public abstract class PopRemoteMoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView remoteHashRv;

  protected PopRemoteMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView remoteHashRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remoteHashRv = remoteHashRv;
  }

  @NonNull
  public static PopRemoteMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PopRemoteMoreBinding>inflateInternal(inflater, R.layout.pop_remote_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopRemoteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopRemoteMoreBinding bind(@NonNull View view) {
    // The untyped result of the base bind, keyed by the pop_remote_more layout id, is cast down to
    // this class.
    return (PopRemoteMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_remote_more);
  }
}
