/*
 * Data-binding mapper for this module that builds no bindings of its own. Both getDataBinder
 * overloads only check whether a view tag is required, then return null or throw. getLayoutId and
 * convertBrIdToString read static tables held in nested classes, and collectDependencies returns
 * the mappers of the library modules this one depends on. Every table is filled in a static
 * initializer and only read afterwards.
 */
package com.renvolia.templateapp.core;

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
     * Marks with a positive value each layout whose inflated views must carry a tag. It is filled
     * only by the static block at the end of the class, which adds no entries, so get returns 0
     * for every id.
     */
    private static final SparseIntArray tagRequiredLayouts;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // Because get returns 0 for an absent id, only a listed layout demands a tag, and an
        // untagged view for such a layout throws before the switch.
        if (tagRequiredLayouts.get(layoutId) > 0 &&
                view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        // The switch has only a default branch, so this returns null for every layout id, meaning
        // this mapper builds no binding.
        switch (layoutId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The map holds no entries, so this yields null and the method returns 0. The null check
        // avoids unboxing a null Integer, which would throw NullPointerException.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 29 matches the 29 mappers added below: the androidx base adapters mapper
        // and 28 framework module mappers. Each call builds a new list of new instances.
        List<DataBinderMapper> mappers = new ArrayList<>(29);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.adobe.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.adobe.exp.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.atinternet.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.comscore.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.firebase.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.gfk.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.piano.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.analytics.rudderstack.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.core.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.download.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.location.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.location.android.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.location.googleservices.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.location.hms.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.player.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.resource.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        mappers.add(new com.renvolia.framework.youtube.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Kept in a nested class, so the map is built only when getLayoutId first uses it.
     */
    private static class LayoutIdLookup {

        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    private static class BrIdLookup {

        /**
         * Holds names for ids 0 through 11; its capacity of 12 matches the 12 entries. The table
         * is filled once, when the holder class is first used.
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(12);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "band");
            brIdNames.put(2, "blurRadius");
            brIdNames.put(3, "dB");
            brIdNames.put(4, "decibels");
            brIdNames.put(5, "frequencyBand");
            brIdNames.put(6, "imageUrl");
            brIdNames.put(7, "maxDB");
            brIdNames.put(8, "minDB");
            brIdNames.put(9, "onItemSelectedListener");
            brIdNames.put(10, "onProgressChangeListener");
            brIdNames.put(11, "viewModel");
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for a missing key, so id 11 gives "viewModel" while id 12
        // gives null.
        return BrIdLookup.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The tests short-circuit left to right, so view[0] is read only for a non-empty array,
        // and only the first view's tag is checked. Example: a non-empty array for a layout absent
        // from tagRequiredLayouts returns null.
        if (view == null || view.length == 0 || tagRequiredLayouts.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    static {
        // Capacity 0 and no puts, so the table stays empty. Being static final, it is set once,
        // before any instance method can run.
        tagRequiredLayouts = new SparseIntArray(0);
    }
}
