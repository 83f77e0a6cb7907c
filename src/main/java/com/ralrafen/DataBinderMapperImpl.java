/*
 * Maps two layouts, ucrop_activity_photobox and view_media_grid_content, to their binding classes.
 * A layout resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root tag and builds the binding: photobox from a single view, grid
 * content from a views array. getLayoutId runs the other way, from tag string to resource id,
 * through InnerLayoutIdLookup.
 */
package com.ralrafen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrafen.databinding.UcropActivityPhotoboxBindingImpl;
import com.ralrafen.databinding.ViewMediaGridContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_UCROPACTIVITYPHOTOBOX = 1;

  private static final int LAYOUT_VIEWMEDIAGRIDCONTENT = 2;

  /**
   * Maps resource id to local constant. A missing key reads back as 0 from SparseIntArray.get,
   * which the > 0 checks below treat as not handled here, so the method returns null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ucrop_activity_photobox, LAYOUT_UCROPACTIVITYPHOTOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_media_grid_content, LAYOUT_VIEWMEDIAGRIDCONTENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout with no tag is an error, not a miss, so it throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the photobox case exists here. The grid content id passes the > 0 check, matches no
      // case and reaches return null; the array variant below does the same the other way round.
      switch(localizedLayoutId) {
        case  LAYOUT_UCROPACTIVITYPHOTOBOX: {
          // The tag must equal this string exactly; any other tag throws IllegalArgumentException
          // naming the value it received.
          if("layout/ucrop_activity_photobox_0".equals(tag)) {
            return new UcropActivityPhotoboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ucrop_activity_photobox is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWMEDIAGRIDCONTENT: {
          if("layout/view_media_grid_content_0".equals(tag)) {
            return new ViewMediaGridContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_media_grid_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0, the same value a null tag gets.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ucrop_activity_photobox_0", R.layout.ucrop_activity_photobox);
      sKeys.put("layout/view_media_grid_content_0", R.layout.view_media_grid_content);
    }
  }
}
