/*
 * Exposes the views of the activity_main layout as typed final fields: three icon-and-layout pairs
 * and a ViewPager. Callers get an instance from one of the static inflate methods or from bind on
 * an existing view. Both hand the layout resource to the ViewDataBinding machinery, which builds
 * the concrete subclass and passes the views it found into the protected constructor. The fields
 * are set once there and never reassigned.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylelin.cn.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainEquipIcon;

  @NonNull
  public final LinearLayout mainEquipLayout;

  @NonNull
  public final ImageView mainMineIcon;

  @NonNull
  public final LinearLayout mainMineLayout;

  @NonNull
  public final ImageView mainRemoteIcon;

  @NonNull
  public final LinearLayout mainRemoteLayout;

  @NonNull
  public final ViewPager mainVp;

  /**
   * Receives views the subclass has already located, with _localFieldCount passed to the
   * superclass as the number of observed fields; ActivityMainBindingImpl passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainEquipIcon,
      LinearLayout mainEquipLayout,
      ImageView mainMineIcon,
      LinearLayout mainMineLayout,
      ImageView mainRemoteIcon,
      LinearLayout mainRemoteLayout,
      ViewPager mainVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainEquipIcon = mainEquipIcon;
    this.mainEquipLayout = mainEquipLayout;
    this.mainMineIcon = mainMineIcon;
    this.mainMineLayout = mainMineLayout;
    this.mainRemoteIcon = mainRemoteIcon;
    this.mainRemoteLayout = mainRemoteLayout;
    this.mainVp = mainVp;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root view unattached, and its XML layout parameters are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_main instead of inflating a new one, and
    // casts the binding the library returns for that layout.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
