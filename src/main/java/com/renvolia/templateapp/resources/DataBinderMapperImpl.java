/*
 * Maps data-binding layouts and BR ids for this module using empty layout tables, so layout
 * queries give 0 or null. Only BR id 0 has a name, and the base-adapters mapper is listed as a
 * dependency.
 */
package com.renvolia.templateapp.resources;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps BR id to property name. Id 0 maps to "_all", and any other id makes convertBrIdToString
   * return null.
   */
  private static final SparseArray<String> indexToColumn = new SparseArray<String>(1);

  private static final SparseIntArray indexToId = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  static {
    indexToColumn.put(0, "_all");
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is returned as a dependency, so the framework consults it alongside
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return indexToColumn.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int localLayoutId) {
    // indexToId has no entries, so get returns its default 0, the tag check is skipped and null is
    // returned.
    if (indexToId.get(localLayoutId) > 0) {
      if (view.getTag() == null) {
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
    Integer tmpIndex = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpIndex == null ? 0 : tmpIndex;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    if (indexToId.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
