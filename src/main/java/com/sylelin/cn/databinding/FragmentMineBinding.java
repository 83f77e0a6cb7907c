/*
 * Holds typed references to the seven id-bearing views of the fragment_mine layout: an avatar
 * image, name and fill text, two linear layouts, a no-login text and a RecyclerView. The static
 * inflate methods build the tree and bind wraps an existing one, each handing the layout id to
 * ViewDataBinding. The concrete subclass looks up every view once and sets these final fields in
 * its constructor, after which they never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.cn.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final TextView mineFill;

  @NonNull
  public final RecyclerView mineFunction;

  @NonNull
  public final LinearLayout mineInfoLayout;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final LinearLayout minePersonalMsg;

  @NonNull
  public final TextView noLogin;

  /**
   * Keeps the views the subclass found; _localFieldCount reaches ViewDataBinding as the
   * observed-field count, passed as 0 by the subclass.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mineAvatar,
      TextView mineFill,
      RecyclerView mineFunction,
      LinearLayout mineInfoLayout,
      TextView mineName,
      LinearLayout minePersonalMsg,
      TextView noLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineAvatar = mineAvatar;
    this.mineFill = mineFill;
    this.mineFunction = mineFunction;
    this.mineInfoLayout = mineInfoLayout;
    this.mineName = mineName;
    this.minePersonalMsg = minePersonalMsg;
    this.noLogin = noLogin;
  }

  /**
   * Inflates fragment_mine with the default component; with attachToRoot false, root only supplies
   * layout params and the tree stays detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from fragment_mine; the layout id chooses this binding type.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return (FragmentMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
  }
}
