/*
 * Holds typed references to the fragment_equip_group views: a RecyclerView and a
 * SwipeRefreshLayout. The static inflate methods build the tree and bind wraps an existing one,
 * each passing the layout id through ViewDataBinding. The subclass sets both final fields once in
 * its constructor.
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

public abstract class FragmentEquipGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final SwipeRefreshLayout groupSwipe;

  /**
   * Keeps the views handed over by the subclass; _localFieldCount reaches ViewDataBinding, and the
   * subclass passes 0.
   */
  protected FragmentEquipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView groupRv,
      SwipeRefreshLayout groupSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRv = groupRv;
    this.groupSwipe = groupSwipe;
  }

  /**
   * Inflates fragment_equip_group with the default component; with attachToRoot false, root only
   * provides layout params.
   */
  @NonNull
  public static FragmentEquipGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentEquipGroupBinding>inflateInternal(inflater, R.layout.fragment_equip_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment, so the root has no container layout params.
   */
  @NonNull
  public static FragmentEquipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_equip_group, with the layout id choosing this
   * binding.
   */
  public static FragmentEquipGroupBinding bind(@NonNull View view) {
    return (FragmentEquipGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_equip_group);
  }
}
