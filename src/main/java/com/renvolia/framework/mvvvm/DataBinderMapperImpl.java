/*
 * Data binding hands in a layout resource id and the inflated root. INTERNAL_LAYOUT_ID_LOOKUP
 * turns the id into a local number from 1 to 4, the root's tag is checked against that layout's
 * expected tag, and the matching binding class is built. getLayoutId runs the other way, from tag
 * to resource id, through InnerLayoutIdLookup. An id or tag outside the four layouts gets null or
 * 0, which leaves it to the other mappers.
 */
package com.renvolia.framework.mvvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import equalizer.EqualizerBarBindingImpl;
import equalizer.EqualizerBarWrapperBindingImpl;
import equalizer.EqualizerLayoutBindingImpl;
import equalizer.ExpandablePlaybarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding mapper of this module: it binds the module's four layouts (the equalizer bar,
 * its wrapper, the equalizer and the expandable play bar), names only the "_all" variable, and
 * hands on to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, so 0 can mean
   * not one of this module's layouts.
   */
  private static final int LAYOUT_EQUALIZERBAR = 1;

  private static final int LAYOUT_EQUALIZERBARWRAPPER = 2;

  private static final int LAYOUT_EQUALIZERLAYOUT = 3;

  private static final int LAYOUT_EXPANDABLEPLAYBAR = 4;

  /**
   * Resource id to local number, filled from LayoutRes in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.equalizer_bar, LAYOUT_EQUALIZERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.equalizer_bar_wrapper, LAYOUT_EQUALIZERBARWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.equalizer_layout, LAYOUT_EQUALIZERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.expandable_playbar, LAYOUT_EXPANDABLEPLAYBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: equalizer_layout's id maps to 3 and takes the third case; an id from another module
    // maps to 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the id is claimed the tag is the only way to confirm the layout, so an untagged root
      // throws instead of being treated as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EQUALIZERBAR: {
          // Only the exact tag is accepted; a view whose tag names another layout throws rather
          // than falling through, since the id already claimed it.
          if ("layout/equalizer_bar_0".equals(tag)) {
            return new EqualizerBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUALIZERBARWRAPPER: {
          if ("layout/equalizer_bar_wrapper_0".equals(tag)) {
            return new EqualizerBarWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_bar_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_EQUALIZERLAYOUT: {
          if ("layout/equalizer_layout_0".equals(tag)) {
            return new EqualizerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for equalizer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDABLEPLAYBAR: {
          // expandable_playbar is a <merge>: DataBindingUtil comes here when it added one view to
          // the parent, and to the View[] form below when it added several.
          if ("layout/expandable_playbar_0".equals(tag)) {
            return new ExpandablePlaybarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for expandable_playbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to read a tag from, so it is a miss, not an error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views go to the binding unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only expandable_playbar has a case here; the other three layouts' ids pass the lookup but
      // skip the switch and get null.
      switch(localizedLayoutId) {
        case  LAYOUT_EXPANDABLEPLAYBAR: {
          if ("layout/expandable_playbar_0".equals(tag)) {
            return new ExpandablePlaybarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for expandable_playbar is invalid. Received: " + tag);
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
    // Example: "layout/equalizer_bar_0" gives the id of R.layout.equalizer_bar; an unknown tag
    // finds nothing in the map and gets 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class BrIdNames {

    static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag; as a nested class it is loaded only
   * when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/equalizer_bar_0", LayoutRes.equalizer_bar);
      sKeys.put("layout/equalizer_bar_wrapper_0", LayoutRes.equalizer_bar_wrapper);
      sKeys.put("layout/equalizer_layout_0", LayoutRes.equalizer_layout);
      sKeys.put("layout/expandable_playbar_0", LayoutRes.expandable_playbar);
    }
  }
}
