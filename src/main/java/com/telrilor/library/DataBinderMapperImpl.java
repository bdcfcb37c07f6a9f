/*
 * Maps layout resource ids and view tags to the generated binding classes for four layouts. A
 * layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant. The root
 * view's tag must then match the expected "layout/..._0" string before the matching BindingImpl is
 * built. getLayoutId does the reverse lookup from tag to layout id, convertBrIdToString turns BR
 * ids into variable names, and collectDependencies adds the base adapters mapper.
 */
package com.telrilor.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrilor.library.databinding.LayoutNoticationMsgPopupBindingImpl;
import com.telrilor.library.databinding.LayoutTitleBarCommon2BindingImpl;
import com.telrilor.library.databinding.LayoutTitleBarCommon3BindingImpl;
import com.telrilor.library.databinding.LayoutTitleBarCommonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because 0 is what the lookup returns for a missing key.
   */
  private static final int LAYOUT_LAYOUTNOTICATIONMSGPOPUP = 1;

  private static final int LAYOUT_LAYOUTTITLEBARCOMMON = 2;

  private static final int LAYOUT_LAYOUTTITLEBARCOMMON2 = 3;

  private static final int LAYOUT_LAYOUTTITLEBARCOMMON3 = 4;

  /**
   * A layout id that was not put here reads back as 0 from SparseIntArray.get, and both
   * getDataBinder methods treat 0 as a layout they don't handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notication_msg_popup, LAYOUT_LAYOUTNOTICATIONMSGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_common, LAYOUT_LAYOUTTITLEBARCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_common_2, LAYOUT_LAYOUTTITLEBARCOMMON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_common_3, LAYOUT_LAYOUTTITLEBARCOMMON3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the four, so control falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view of each of these layouts carries a tag, and a view without one cannot be
      // matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTNOTICATIONMSGPOPUP: {
          // For a view inflated from layout_notication_msg_popup the tag must be
          // "layout/layout_notication_msg_popup_0"; any other tag throws instead of binding the
          // view as the wrong layout.
          if("layout/layout_notication_msg_popup_0".equals(tag)) {
            return new LayoutNoticationMsgPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notication_msg_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARCOMMON: {
          if("layout/layout_title_bar_common_0".equals(tag)) {
            return new LayoutTitleBarCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_common is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARCOMMON2: {
          if("layout/layout_title_bar_common_2_0".equals(tag)) {
            return new LayoutTitleBarCommon2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_common_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARCOMMON3: {
          if("layout/layout_title_bar_common_3_0".equals(tag)) {
            return new LayoutTitleBarCommon3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_common_3 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-root case, so once the tag check passes this method returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_title_bar_common_2_0" gives R.layout.layout_title_bar_common_2, and
    // any unlisted tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are listed; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as a dependency so its bindings are resolved alongside
    // this one's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys match the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so a tag accepted there maps back
     * to its layout id here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/layout_notication_msg_popup_0", R.layout.layout_notication_msg_popup);
      sKeys.put("layout/layout_title_bar_common_0", R.layout.layout_title_bar_common);
      sKeys.put("layout/layout_title_bar_common_2_0", R.layout.layout_title_bar_common_2);
      sKeys.put("layout/layout_title_bar_common_3_0", R.layout.layout_title_bar_common_3);
    }
  }
}
