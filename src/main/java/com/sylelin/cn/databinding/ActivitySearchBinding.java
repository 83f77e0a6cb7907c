/*
 * Exposes the four views of the activity_search layout as final fields fixed at construction: a
 * search icon label, a RecyclerView, an EditText and a ToolBarLayout. Instances come only from
 * inflate, which creates the layout, or from bind, which wraps a view inflated elsewhere. Both
 * defer to ViewDataBinding with the default component, which chooses the concrete subclass.
 */
package com.sylelin.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.cn.R;
import com.sylelin.cn.weight.ToolBarLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView equipSearchIcon;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ToolBarLayout searchToolBar;

  /**
   * Only subclasses call this, after they have found the four views in the tree.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView equipSearchIcon,
      RecyclerView searchRv,
      EditText searchText,
      ToolBarLayout searchToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipSearchIcon = equipSearchIcon;
    this.searchRv = searchRv;
    this.searchText = searchText;
    this.searchToolBar = searchToolBar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the activity_search layout id along with the view and casts the base result to this
   * type.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return (ActivitySearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}
