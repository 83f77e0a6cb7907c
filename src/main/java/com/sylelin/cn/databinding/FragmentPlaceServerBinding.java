/*
 * Holds typed references to the fragment_place_server views: a RecyclerView and a
 * SwipeRefreshLayout. Instances come from the static inflate methods or from bind on an existing
 * view; both pass the layout id through ViewDataBinding, and the subclass sets the final fields
 * once.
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

public abstract class FragmentPlaceServerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView placeRv;

  @NonNull
  public final SwipeRefreshLayout placeSwipe;

  /**
   * Stores the views the subclass supplies; _localFieldCount goes to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected FragmentPlaceServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView placeRv,
      SwipeRefreshLayout placeSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeRv = placeRv;
    this.placeSwipe = placeSwipe;
  }

  /**
   * Inflates fragment_place_server with the default component; with attachToRoot false the tree is
   * not added to root.
   */
  @NonNull
  public static FragmentPlaceServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentPlaceServerBinding>inflateInternal(inflater, R.layout.fragment_place_server, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent or attachment, so no container layout params apply.
   */
  @NonNull
  public static FragmentPlaceServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_place_server; the layout id picks this binding.
   */
  public static FragmentPlaceServerBinding bind(@NonNull View view) {
    return (FragmentPlaceServerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_place_server);
  }
}
