/*
 * Maps three debug layouts to their binding classes for the data binding library. getDataBinder
 * turns a layout resource id into a local index from 1 to 3 through layoutIndexes, checks the
 * view's tag against the expected string, and builds the matching binding. getLayoutId works the
 * other way, from tag to layout id. Unknown ids give null and unknown tags give 0, while
 * convertBrIdToString names ids 0 through 11 from BrIdNames. collectDependencies adds four further
 * mappers.
 */
package com.renvolia.framework.debug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(3);

  static {
    layoutIndexes.put(LayoutRes.fragment_debug_dialog, 1);
    layoutIndexes.put(LayoutRes.fragment_debug_home, 2);
    layoutIndexes.put(LayoutRes.fragment_dialog_login, 3);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent mBindingComponent,
      View view,
      int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each of the three layouts requires a tagged root view, so a null tag fails with a
      // RuntimeException before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Example: layoutId fragment_debug_home gives index 2. A tag of
        // "layout/fragment_debug_home_0" then builds FragmentDebugHomeBindingImpl, while any other
        // tag throws an IllegalArgumentException that names the received tag.
        switch(localizedLayoutId) {
          case  1:
            if ("layout/fragment_debug_dialog_0".equals(tag)) {
              return new debug.view.FragmentDebugDialogBindingImpl(mBindingComponent, view);
            } else {
              throw new IllegalArgumentException("The tag for fragment_debug_dialog is invalid. Received: " + tag);
            }
          case  2:
            if ("layout/fragment_debug_home_0".equals(tag)) {
              return new debug.view.FragmentDebugHomeBindingImpl(mBindingComponent, view);
            } else {
              throw new IllegalArgumentException("The tag for fragment_debug_home is invalid. Received: " + tag);
            }
          case  3:
            if ("layout/fragment_dialog_login_0".equals(tag)) {
              return new debug.view.FragmentDialogLoginBindingImpl(mBindingComponent, view);
            } else {
              throw new IllegalArgumentException("The tag for fragment_dialog_login is invalid. Received: " + tag);
            }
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
    Integer tmpVal = LayoutIdMap.idsByLayout.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(
      androidx.databinding.DataBindingComponent mBindingComponent,
      View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For the three known layouts only the first view's tag is checked, and the method returns
    // null for every input that does not throw.
    if(layoutIndexes.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdMap {

    /**
     * The keys match the tag strings tested in getDataBinder, so
     * getLayoutId("layout/fragment_debug_dialog_0") returns LayoutRes.fragment_debug_dialog.
     */
    static final HashMap<String, Integer> idsByLayout = new HashMap<String, Integer>(3);

    static {
      idsByLayout.put("layout/fragment_debug_dialog_0", LayoutRes.fragment_debug_dialog);
      idsByLayout.put("layout/fragment_debug_home_0", LayoutRes.fragment_debug_home);
      idsByLayout.put("layout/fragment_dialog_login_0", LayoutRes.fragment_dialog_login);
    }
  }

  private static class BrIdNames {

    /**
     * Each id is the key of its name, so convertBrIdToString(11) returns "viewModel", while 12 or
     * any other unlisted id returns null.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(12);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "band");
      namesById.put(2, "blurRadius");
      namesById.put(3, "dB");
      namesById.put(4, "decibels");
      namesById.put(5, "frequencyBand");
      namesById.put(6, "imageUrl");
      namesById.put(7, "maxDB");
      namesById.put(8, "minDB");
      namesById.put(9, "onItemSelectedListener");
      namesById.put(10, "onProgressChangeListener");
      namesById.put(11, "viewModel");
    }
  }
}
