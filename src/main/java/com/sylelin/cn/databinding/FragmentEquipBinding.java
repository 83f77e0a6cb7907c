/*
 * Holds typed references to the six id-bearing views of the fragment_equip layout: a top bar with
 * title, image and search text, a TabLayout and a ViewPager2. Callers obtain it from the static
 * inflate methods, which build the tree, or from bind on an existing view, both passing the layout
 * id through ViewDataBinding. The subclass finds each view once and sets these final fields in its
 * constructor, so they never change afterwards.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sylelin.cn.R;

public abstract class FragmentEquipBinding extends ViewDataBinding {
  @NonNull
  public final TextView equipSearch;

  @NonNull
  public final TextView equipTitle;

  @NonNull
  public final TabLayout equipTl;

  @NonNull
  public final LinearLayout equipTop;

  @NonNull
  public final ImageView equipTopImage;

  @NonNull
  public final ViewPager2 equipVp2;

  /**
   * Stores the already located views as-is; _localFieldCount goes to ViewDataBinding as the
   * observed-field count, which the subclass passes as 0.
   */
  protected FragmentEquipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView equipSearch,
      TextView equipTitle,
      TabLayout equipTl,
      LinearLayout equipTop,
      ImageView equipTopImage,
      ViewPager2 equipVp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipSearch = equipSearch;
    this.equipTitle = equipTitle;
    this.equipTl = equipTl;
    this.equipTop = equipTop;
    this.equipTopImage = equipTopImage;
    this.equipVp2 = equipVp2;
  }

  /**
   * Inflates fragment_equip using the default component; with attachToRoot false the tree is not
   * added to root, which only lends layout params.
   */
  @NonNull
  public static FragmentEquipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentEquipBinding>inflateInternal(inflater, R.layout.fragment_equip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout params.
   */
  @NonNull
  public static FragmentEquipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_equip; the layout id picks this binding type.
   */
  public static FragmentEquipBinding bind(@NonNull View view) {
    return (FragmentEquipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_equip);
  }
}
