/*
 * Holds typed references to the four views of the view_media_grid_content layout: a CheckView, two
 * ImageViews and a TextView. Static factories either inflate that layout or bind a view tree that
 * is already inflated. Overloads without a component argument use DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call ViewDataBinding with the fixed
 * layout id and cast the result to this type.
 */
package com.ralrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrafen.R;
import com.ralrafen.widget.CheckView;

public abstract class ViewMediaGridContentBinding extends ViewDataBinding {
  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final TextView videoDuration;

  /**
   * The fields are final and set only here; the subclass passes the views in from its mapped
   * bindings array.
   */
  protected ViewMediaGridContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckView checkView, ImageView gif, ImageView mediaThumbnail, TextView videoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.gif = gif;
    this.mediaThumbnail = mediaThumbnail;
    this.videoDuration = videoDuration;
  }

  @NonNull
  public static ViewMediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout params.
    return ViewDataBinding.<ViewMediaGridContentBinding>inflateInternal(inflater, R.layout.view_media_grid_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMediaGridContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached view tree with no parent layout params.
    return ViewDataBinding.<ViewMediaGridContentBinding>inflateInternal(inflater, R.layout.view_media_grid_content, null, false, component);
  }

  public static ViewMediaGridContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMediaGridContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_media_grid_content.
    return (ViewMediaGridContentBinding)bind(component, view, R.layout.view_media_grid_content);
  }
}
