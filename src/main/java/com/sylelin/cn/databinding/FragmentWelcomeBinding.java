/*
 * Gives typed access to the welcomeItemIcon image and welcomeItemText text of the fragment_welcome
 * layout. The single-argument inflate forwards to the three-argument one, which inflates through
 * ViewDataBinding with the default binding component. bind instead wraps a view tree that already
 * exists.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView welcomeItemIcon;

  @NonNull
  public final TextView welcomeItemText;

  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView welcomeItemIcon,
      TextView welcomeItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeItemIcon = welcomeItemIcon;
    this.welcomeItemText = welcomeItemText;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWelcomeBinding bind(@NonNull View view) {
    // The base bind call is keyed by the fragment_welcome layout id, and its untyped result is
    // cast down to this class.
    return (FragmentWelcomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_welcome);
  }
}
