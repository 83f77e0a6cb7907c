/*
 * Exposes the activity_personal layout's RecyclerView and save TextView as typed final fields,
 * filled once by the protected constructor. Instances come from the static inflate or bind
 * methods. These pass R.layout.activity_personal to ViewDataBinding so it can build the matching
 * concrete subclass.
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

public abstract class ActivityPersonalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView personalRv;

  @NonNull
  public final TextView personalSave;

  protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView personalRv,
      TextView personalSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalRv = personalRv;
    this.personalSave = personalSave;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * For a view tree already inflated from activity_personal; the result is cast to this type.
   */
  public static ActivityPersonalBinding bind(@NonNull View view) {
    return (ActivityPersonalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_personal);
  }
}
