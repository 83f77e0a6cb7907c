/*
 * Exposes the activity_place_details views, a Material TabLayout, a ViewPager2 and a
 * ToolBarLayout, as final typed fields. Instances come from the static inflate or bind methods,
 * which give R.layout.activity_place_details to ViewDataBinding. That builds the concrete
 * subclass, which then calls the protected constructor with the views it found.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sylelin.cn.R;
import com.sylelin.cn.weight.ToolBarLayout;

public abstract class ActivityPlaceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout placeDetailsTl;

  @NonNull
  public final ViewPager2 placeDetailsVp2;

  @NonNull
  public final ToolBarLayout placeToolBar;

  /**
   * Arguments follow field-name order: tab layout, pager, tool bar.
   */
  protected ActivityPlaceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout placeDetailsTl,
      ViewPager2 placeDetailsVp2,
      ToolBarLayout placeToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeDetailsTl = placeDetailsTl;
    this.placeDetailsVp2 = placeDetailsVp2;
    this.placeToolBar = placeToolBar;
  }

  @NonNull
  public static ActivityPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityPlaceDetailsBinding>inflateInternal(inflater, R.layout.activity_place_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlaceDetailsBinding bind(@NonNull View view) {
    // Attaches to existing activity_place_details views; no inflation happens.
    return (ActivityPlaceDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_place_details);
  }
}
