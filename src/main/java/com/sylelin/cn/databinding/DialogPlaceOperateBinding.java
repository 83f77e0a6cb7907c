/*
 * Holds typed references to the views of the dialog_place_operate layout: three text views and a
 * RecyclerView. An instance comes from one of the static inflate methods, which build the view
 * tree, or from bind on a view already inflated from that layout. Both paths go through
 * ViewDataBinding with the layout resource id. The concrete subclass fills the final fields once
 * in its constructor, so they stay fixed for the life of the binding.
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

public abstract class DialogPlaceOperateBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsServerItemIp;

  @NonNull
  public final TextView detailsServerItemMac;

  @NonNull
  public final TextView detailsServerItemTitle;

  @NonNull
  public final RecyclerView placeOperateRv;

  /**
   * Takes views the subclass has already found and keeps them unchanged; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields, which the subclass passes as 0.
   */
  protected DialogPlaceOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailsServerItemIp,
      TextView detailsServerItemMac,
      TextView detailsServerItemTitle,
      RecyclerView placeOperateRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsServerItemIp = detailsServerItemIp;
    this.detailsServerItemMac = detailsServerItemMac;
    this.detailsServerItemTitle = detailsServerItemTitle;
    this.placeOperateRv = placeOperateRv;
  }

  /**
   * Inflates dialog_place_operate with the default DataBindingComponent; when attachToRoot is
   * false, root only supplies layout params and the new tree is not added to it.
   */
  @NonNull
  public static DialogPlaceOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogPlaceOperateBinding>inflateInternal(inflater, R.layout.dialog_place_operate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout params from
   * a container.
   */
  @NonNull
  public static DialogPlaceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from dialog_place_operate; the layout id lets the library pick
   * the binding that matches this layout.
   */
  public static DialogPlaceOperateBinding bind(@NonNull View view) {
    return (DialogPlaceOperateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_place_operate);
  }
}
