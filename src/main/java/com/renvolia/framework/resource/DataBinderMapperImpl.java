/*
 * Serves as a data-binding mapper that resolves no layouts of its own and forwards the work to
 * other mappers. Its tag-flag table and layout-name map are both created empty and never filled.
 * As a result getLayoutId returns 0 for every tag, both getDataBinder overloads return null
 * without throwing, and convertBrIdToString knows only id 0. The actual binding is left to the
 * three mappers listed by collectDependencies.
 */
package com.renvolia.framework.resource;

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
  private static final SparseIntArray viewTagFlags = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, and the three mappers are added in a fixed order with the
    // library adapters first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and this table has no entries, so the
    // condition is false for every layoutId.
    if (viewTagFlags.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (viewTagFlags.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.brIds.get(id);
  }
  
  private static class BrIdNames {
    static final SparseArray<String> brIds;
    
    static {
    	SparseArray<String> sparseArray = new SparseArray<String>(1);
    	brIds = sparseArray;
    	sparseArray.put(0, "_all");
    }
  }
  
  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds;
    
    static {
    	HashMap<String, Integer> hashMap = new HashMap<String, Integer>(0);
    	layoutIds = hashMap;
    }
  }
}
