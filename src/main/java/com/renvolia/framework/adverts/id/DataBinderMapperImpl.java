/*
 * Lets the data binding library treat this package as one with a mapper of its own. Lookups pass
 * through it to the dependency from collectDependencies, and apart from naming id 0 it resolves
 * nothing itself.
 */
package com.renvolia.framework.adverts.id;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data binding mapper of a module with no bound layouts in this app: it binds no view, knows no
 * layout tag and names only the "_all" variable, and hands on to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new one-entry list, so no caller shares or alters another caller's list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for every id but 0, so an unknown id gives null rather than an
    // error.
    return BrIdNames.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No layout of this module is bound, so every layout id is left to the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "not found" value for every tag, a null one included.
    return 0;
  }

  /**
   * Its table is built on first use of this nested class, which is the first convertBrIdToString
   * call.
   */
  private static class BrIdNames {

    static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, "_all");
    }
  }
}
