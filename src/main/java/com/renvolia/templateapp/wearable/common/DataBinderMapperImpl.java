/*
 * Data binding mapper for the wearable common module. It declares no layouts of its own, so its
 * layout lookups and binder creation always come back empty. It chains seven other mappers that
 * hold the actual bindings and maps binding resource ids to property names.
 */
package com.renvolia.templateapp.wearable.common;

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
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, which the data binding library consults
    // for layouts this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Empty map: get returns 0 for every layout id, so the tag checks below never run and both
   * getDataBinder overloads return null.
   */
  private static final SparseIntArray emptyIdMap = new SparseIntArray(0);

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIds {
    /**
     * The key is the BR id; the names follow _all at id 0 in alphabetical order. Ids outside 0 to
     * 11 give null from convertBrIdToString.
     */
    static final SparseArray<String> brIds = new SparseArray<String>(12);

    static {
      brIds.put(0, "_all");
      brIds.put(1, "band");
      brIds.put(2, "blurRadius");
      brIds.put(3, "dB");
      brIds.put(4, "decibels");
      brIds.put(5, "frequencyBand");
      brIds.put(6, "imageUrl");
      brIds.put(7, "maxDB");
      brIds.put(8, "minDB");
      brIds.put(9, "onItemSelectedListener");
      brIds.put(10, "onProgressChangeListener");
      brIds.put(11, "viewModel");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = emptyIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, and with layoutIds empty every tag does.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = emptyIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIds.brIds.get(id);
  }
}
