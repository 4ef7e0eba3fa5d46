/*
 * Maps the lock screen layout to its generated binding class. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, and the root view's tag then picks the binding.
 * getLayoutId and convertBrIdToString answer from the nested lookup tables, and any other id or
 * tag gets null or 0.
 */
package com.renvolia.framework.androidauto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.autolock.binding.AndroidAutoLockScreenBindingImpl;
import autolockscreen.LayoutIds;

/**
 * The binding mapper of the Android Auto module (the data binding compiler writes one per module):
 * its one layout is the lock screen shown on the phone while the car has the app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * later checks for a value above 0 read that 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYANDROIDAUTOLOCKSCREEN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_android_auto_lock_screen, LAYOUT_ACTIVITYANDROIDAUTOLOCKSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, any layout id other than activity_android_auto_lock_screen gives 0 here and
    // goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A root view of this layout that has no tag cannot be matched, so the call fails loudly
      // instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYANDROIDAUTOLOCKSCREEN: {
          // Any other tag throws rather than building a binding on a view it was not made for.
          if ("layout/activity_android_auto_lock_screen_0".equals(tag)) {
            return new AndroidAutoLockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_android_auto_lock_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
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
    /**
     * Capacity 2 fits _all and viewModel. Their ids come from autolockscreen.BR, not from local
     * constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(autolockscreen.BR._all, "_all");
      sKeys.put(autolockscreen.BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_android_auto_lock_screen_0", LayoutIds.activity_android_auto_lock_screen);
    }
  }
}
