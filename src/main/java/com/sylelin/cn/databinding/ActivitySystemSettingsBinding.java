/*
 * Holds final references to the exit label and the RecyclerView of activity_system_settings.
 * Provides inflate and bind, which reach ViewDataBinding with the default binding component to
 * create the concrete subclass.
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

public abstract class ActivitySystemSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingExit;

  @NonNull
  public final RecyclerView settingRv;

  /**
   * Subclass-only. The exit label comes first, then the list, which is the reverse of their slot
   * numbers in the implementing class.
   */
  protected ActivitySystemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView settingExit,
      RecyclerView settingRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingExit = settingExit;
    this.settingRv = settingRv;
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySystemSettingsBinding>inflateInternal(inflater, R.layout.activity_system_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and attachToRoot false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  public static ActivitySystemSettingsBinding bind(@NonNull View view) {
    return (ActivitySystemSettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_system_settings);
  }
}
