/*
 * Serves data-binding lookups for this module. Because viewTagRequired and LayoutIdMap are both
 * empty, both getDataBinder overloads end by returning null, and getLayoutId returns 0 for every
 * tag. Other mappers are reached only through the three instances collectDependencies returns, and
 * only id 0 maps to a variable name.
 */
package com.renvolia.framework.widgets;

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
  private static final SparseIntArray viewTagRequired;

  static {
    viewTagRequired = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> bindings = new ArrayList<DataBinderMapper>(3);
    bindings.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    bindings.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    bindings.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return bindings;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not stored, so any id other than 0 gives null here.
    return BrIdNames.brIds.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    final int requiredId = viewTagRequired.get(layoutId);
    if(requiredId > 0) {
      if(view.getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup; an unknown tag also returns 0, because the map
    // holds no entries.
    if(tag == null) return 0;
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if(views == null || views.length == 0) return null;
    final int requiredId = viewTagRequired.get(layoutId);
    if(requiredId > 0) {
      if(views[0].getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class BrIdNames {
    /**
     * The nested holder class is initialized on first access, so the single "_all" entry exists
     * before any lookup reads it.
     */
    static final SparseArray<String> brIds = new SparseArray(1);
    static {
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
