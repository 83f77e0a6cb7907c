/*
 * Holds typed references to the five views of the ucrop_activity_photobox layout, and offers
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Each inflate or bind overload without a component argument fills in DataBindingUtil's
 * default component and forwards to the deprecated overload. That overload calls into
 * ViewDataBinding with the fixed layout id. The concrete subclass supplies the view instances
 * through the protected constructor.
 */
package com.ralrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrafen.R;
import com.ralrafen.ucrop.view.UCropView;

public abstract class UcropActivityPhotoboxBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView buttonComplete;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  @NonNull
  public final LinearLayout ucropPhotobox;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so no observable
   * fields are tracked.
   */
  protected UcropActivityPhotoboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonBack, TextView buttonComplete, UCropView ucrop, FrameLayout ucropFrame,
      LinearLayout ucropPhotobox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonComplete = buttonComplete;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<UcropActivityPhotoboxBinding>inflateInternal(inflater, R.layout.ucrop_activity_photobox, root, attachToRoot, component);
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<UcropActivityPhotoboxBinding>inflateInternal(inflater, R.layout.ucrop_activity_photobox, null, false, component);
  }

  public static UcropActivityPhotoboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UcropActivityPhotoboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view tree having come from ucrop_activity_photobox; the base bind
    // looks up the binding for that layout id.
    return (UcropActivityPhotoboxBinding)bind(component, view, R.layout.ucrop_activity_photobox);
  }
}
