/*
 * Ties this module into Android data binding without binding any layout of its own, so its lookups
 * give null, 0 or the single name for id 0. collectDependencies returns six other mappers, among
 * them the ads-loader mapper from the ima package, letting the library reach their bindings
 * through this module.
 */
package com.renvolia.framework.player.exo.common;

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
   * Holds no entries, so tagRequiredFlags.get yields 0 for every id and neither overload ever
   * demands a view tag.
   */
  private static final SparseIntArray tagRequiredFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.exo.adsloader.ima.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    if(tagRequiredFlags.get(layoutId) > 0) if(view.getTag() == null) throw new RuntimeException("view must have a tag");
    // Null signals that this mapper has no binding class for the given layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] view, int layoutId) {
    if(view == null || view.length == 0) return null;
    if(tagRequiredFlags.get(layoutId) > 0) if(view[0].getTag() == null) throw new RuntimeException("view must have a tag");
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags absent from the empty map both map to 0.
    if(tag == null) return 0;
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id but 0.
    String tmpVal = BrIdMap.brIds.get(id);
    return tmpVal;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }

  private static class BrIdMap {
    static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
      brIds.put(0, "_all");
    }
  }
}
