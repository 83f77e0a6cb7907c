/*
 * Gives typed access to the popEquipRv list inside the pop_equip_organization layout. An instance
 * comes either from an inflate overload or from bind. An inflate overload builds the view tree
 * through ViewDataBinding with the default binding component, while bind wraps a tree that already
 * exists. The list reference is fixed at construction.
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

public abstract class PopEquipOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView popEquipRv;

  protected PopEquipOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView popEquipRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popEquipRv = popEquipRv;
  }

  @NonNull
  public static PopEquipOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PopEquipOrganizationBinding>inflateInternal(inflater, R.layout.pop_equip_organization, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopEquipOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root without a parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static PopEquipOrganizationBinding bind(@NonNull View view) {
    return (PopEquipOrganizationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_equip_organization);
  }
}
