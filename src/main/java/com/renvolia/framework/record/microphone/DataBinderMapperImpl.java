/*
 * Hooks this module into Android data binding with no layouts of its own, so binder lookups return
 * null and layout lookups 0. Its content is the list of four dependency mappers and a table naming
 * eleven bindable ids, 0 to 10, which convertBrIdToString reads.
 */
package com.renvolia.framework.record.microphone;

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
   * Empty, so the tag check in getDataBinder never throws for any layout id.
   */
  private static final SparseIntArray tagRequiredFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    if(tagRequiredFlags.get(layoutId) > 0) if(view.getTag() == null) throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is touched.
    if(view == null || view.length == 0) return null;
    if(tagRequiredFlags.get(layoutId) > 0) if(view[0].getTag() == null) throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) return 0;
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdMap.brIds.get(id);
    return tmpVal;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }

  private static class BrIdMap {
    /**
     * Capacity 11 fits ids 0 through 10 exactly; any other id gives null from convertBrIdToString.
     */
    static final SparseArray<String> brIds = new SparseArray<String>(11);

    static {
      // Names follow "_all" in sorted order, one per id, so for example convertBrIdToString(4)
      // returns "decibels" and convertBrIdToString(11) returns null.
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
    }
  }
}
