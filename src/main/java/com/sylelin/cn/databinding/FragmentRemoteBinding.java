/*
 * Holds typed references to the ten id-bearing views of the fragment_remote layout: two EditText
 * fields, two LinearLayout containers and six TextView elements. Callers obtain it from the static
 * inflate methods, which build the view tree, or from bind on a view already inflated from that
 * layout; both pass the layout id through ViewDataBinding. The concrete subclass finds every view
 * in one pass and sets these final fields once in its constructor, so they never change for the
 * life of the binding.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelin.cn.R;

public abstract class FragmentRemoteBinding extends ViewDataBinding {
  @NonNull
  public final EditText remoteCode;

  @NonNull
  public final TextView remoteConnect;

  @NonNull
  public final LinearLayout remoteContent;

  @NonNull
  public final LinearLayout remoteHashLayout;

  @NonNull
  public final TextView remoteHashMore;

  @NonNull
  public final TextView remoteMessage;

  @NonNull
  public final TextView remotePwdState;

  @NonNull
  public final TextView remoteQr;

  @NonNull
  public final TextView remoteQuick;

  @NonNull
  public final EditText remoteSign;

  /**
   * Keeps the views the subclass located, in the order given; _localFieldCount reaches
   * ViewDataBinding as the observed-field count, which the subclass passes as 0.
   */
  protected FragmentRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText remoteCode,
      TextView remoteConnect,
      LinearLayout remoteContent,
      LinearLayout remoteHashLayout,
      TextView remoteHashMore,
      TextView remoteMessage,
      TextView remotePwdState,
      TextView remoteQr,
      TextView remoteQuick,
      EditText remoteSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remoteCode = remoteCode;
    this.remoteConnect = remoteConnect;
    this.remoteContent = remoteContent;
    this.remoteHashLayout = remoteHashLayout;
    this.remoteHashMore = remoteHashMore;
    this.remoteMessage = remoteMessage;
    this.remotePwdState = remotePwdState;
    this.remoteQr = remoteQr;
    this.remoteQuick = remoteQuick;
    this.remoteSign = remoteSign;
  }

  /**
   * Inflates fragment_remote with the default DataBindingComponent; with attachToRoot false the
   * tree is not added to root, which only lends layout params.
   */
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentRemoteBinding>inflateInternal(inflater, R.layout.fragment_remote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root carries no container
   * layout params.
   */
  @NonNull
  public static FragmentRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_remote; the layout id lets the library select this
   * binding type.
   */
  public static FragmentRemoteBinding bind(@NonNull View view) {
    return (FragmentRemoteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_remote);
  }
}
