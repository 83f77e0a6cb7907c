/*
 * Gives typed access to the activity_message_details layout's WebView and its two TextViews,
 * messageItemTitle and messageItemTime. The static inflate and bind methods pass
 * R.layout.activity_message_details to ViewDataBinding. It builds the concrete subclass, which
 * feeds the views into the protected constructor, where the final fields are assigned once.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;

public abstract class ActivityMessageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final WebView messageDetailsWeb;

  @NonNull
  public final TextView messageItemTime;

  @NonNull
  public final TextView messageItemTitle;

  /**
   * Parameters follow alphabetical field-name order, not the order of the id table, so the
   * subclass must pass its slots in exactly this order.
   */
  protected ActivityMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView messageDetailsWeb,
      TextView messageItemTime,
      TextView messageItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDetailsWeb = messageDetailsWeb;
    this.messageItemTime = messageItemTime;
    this.messageItemTitle = messageItemTitle;
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_message_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityMessageDetailsBinding bind(@NonNull View view) {
    return (ActivityMessageDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_details);
  }
}
