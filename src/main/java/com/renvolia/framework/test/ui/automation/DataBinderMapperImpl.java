/*
 * Acts as a data-binding mapper that binds no layouts itself and hands binding to five other
 * mappers. Its layout map and tag-flag table stay empty, so getLayoutId answers 0 for any tag and
 * both getDataBinder overloads return null. It does carry a table of twelve binding property
 * names, which convertBrIdToString looks up by id.
 */
package com.renvolia.framework.test.ui.automation;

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
		// Capacity 5 matches the five mappers added below, and a fresh list is built on each call.
		ArrayList<DataBinderMapper> result = new ArrayList<>(5);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
		result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// The empty flag table makes get return 0 for any id, so the tag check is skipped.
		if (viewTagFlags.get(layoutId) > 0) {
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
		Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
	View[] views, int layoutId) {
	if (views == null || views.length == 0) {
		return null;
	}
	if (viewTagFlags.get(layoutId) > 0) {
	if (views[0].getTag() == null) {
	throw new RuntimeException("view must have a tag");
	}
	}
		return null;
	}

	@Override
	public String convertBrIdToString(int id) {
		// Ids 0 to 11 map to names, with 0 as "_all" and the rest in alphabetical order. For
		// example, 4 gives "decibels", while 12 or any negative id gives null.
		return BrIdNames.brIds.get(id);
	}

	private static class BrIdNames {
		static final SparseArray<String> brIds = new SparseArray<>(12);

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

	private static class LayoutIdMap {
		static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
	}
}
