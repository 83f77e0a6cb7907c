/*
 * Exposes the two views of the activity_message layout, a RecyclerView and a SwipeRefreshLayout,
 * as typed final fields. Instances come only from the static inflate or bind methods. These pass
 * R.layout.activity_message to ViewDataBinding so it can construct the concrete subclass, and the
 * fields are fixed in the protected constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylelin.cn.R;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final SwipeRefreshLayout messageSwipe;

  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageRv,
      SwipeRefreshLayout messageSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageRv = messageRv;
    this.messageSwipe = messageSwipe;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller still has to add the returned root
    // to a window or view group.
    return inflate(inflater, null, false);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    // Wraps views already inflated from activity_message instead of creating new ones.
    return (ActivityMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message);
  }
}
