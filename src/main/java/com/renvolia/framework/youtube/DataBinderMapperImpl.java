/*
 * Answers data-binding queries for this module without producing any binding object. Tag checks
 * depend on viewTagRequired, which is empty, so no view needs a tag and both getDataBinder
 * overloads return null. Layout tags resolve through the empty LayoutIdMap to 0. Variable ids
 * resolve through BrIdNames, which knows only id 0.
 */
package com.renvolia.framework.youtube;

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
    // The three mappers are listed in a fixed order, and fresh instances are created on every
    // call.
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
    // With no entries in viewTagRequired, get falls back to 0, so the exception below cannot be
    // reached.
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
    // The null test guards the unboxing; returning an absent Integer directly as int would throw a
    // NullPointerException.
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
    static final SparseArray<String> brIds = new SparseArray(1);
    static {
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIdMap {
    /**
     * Holds no entries, so every tag lookup returns null, which getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
