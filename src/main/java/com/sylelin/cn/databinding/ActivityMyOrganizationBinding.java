/*
 * Holds typed final references to the activity_my_organization views: a RecyclerView, a
 * SwipeRefreshLayout and a ToolBarLayout from the project's weight package. The static inflate and
 * bind methods route through ViewDataBinding with the layout resource. That produces the concrete
 * subclass, which sets these fields once through the protected constructor.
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
import com.sylelin.cn.weight.ToolBarLayout;

public abstract class ActivityMyOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView organizeRv;

  @NonNull
  public final SwipeRefreshLayout organizeSwipe;

  /**
   * Custom view type; if the layout swapped this element for another class, the subclass's cast to
   * ToolBarLayout would fail at construction.
   */
  @NonNull
  public final ToolBarLayout organizeToolBar;

  protected ActivityMyOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView organizeRv,
      SwipeRefreshLayout organizeSwipe,
      ToolBarLayout organizeToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organizeRv = organizeRv;
    this.organizeSwipe = organizeSwipe;
    this.organizeToolBar = organizeToolBar;
  }

  @NonNull
  public static ActivityMyOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMyOrganizationBinding>inflateInternal(inflater, R.layout.activity_my_organization, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root's parent-dependent
    // layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivityMyOrganizationBinding bind(@NonNull View view) {
    return (ActivityMyOrganizationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_organization);
  }
}
