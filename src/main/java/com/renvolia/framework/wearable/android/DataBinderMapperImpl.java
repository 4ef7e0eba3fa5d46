/*
 * Resolves data-binding lookups for this module, which registers no layouts and no view-tag rules
 * of its own. As a result, every layout query here ends in null or 0. collectDependencies hands
 * the binding runtime three further mappers. Binding-variable names come from the BrIdNames
 * holder, and tag-to-layout lookups use the empty LayoutIdMap holder.
 */
package com.renvolia.framework.wearable.android;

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
    // A new list holding new mapper instances is built on each call; the capacity of 3 matches the
    // three adds below.
    final ArrayList<DataBinderMapper> bindings = new ArrayList<DataBinderMapper>(3);
    bindings.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    bindings.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    bindings.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return bindings;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIds.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and this array is empty, so requiredId stays
    // 0 and the tag check is skipped.
    final int requiredId = viewTagRequired.get(layoutId);
    if(requiredId > 0) {
      if(view.getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) return 0;
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) return null;
    final int requiredId = viewTagRequired.get(layoutId);
    if(requiredId > 0) {
      if(views[0].getTag() == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class BrIdNames {
    static final SparseArray<String> brIds = new SparseArray(1);
    static {
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
