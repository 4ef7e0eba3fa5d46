/*
 * Resolves data-binding lookups for this module, which declares no layouts of its own: both
 * getDataBinder variants reach their final null, and getLayoutId gives 0 for any tag.
 * collectDependencies supplies sixteen mappers, including analytics and androidauto, for the
 * library to consult. convertBrIdToString maps binding-variable ids 0 through 11 to names from the
 * static BrIds table.
 */
package com.renvolia.templateapp.autmotiveservicelib;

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
     * Never filled, so layoutTypes.get returns 0 for every layout id and no binding is created
     * here.
     */
    private static final SparseIntArray layoutTypes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 16 matches the sixteen mappers added; each call returns a new list of
        // new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.analytics.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.androidauto.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // A result of 0 means the layout id is not registered with this mapper.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout variant, so a registered layout without one is rejected
            // with an exception.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A null result lets the library move on to the dependency mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
                              int layoutId) {
        // Returns null early so an empty array never reaches views[0].
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is validated.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        // Unregistered layouts, which here means all of them, end with null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the "no layout" answer for a null tag, matching the answer for an unknown one.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
        // Unboxes only when the map holds the tag; otherwise returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null is returned for any id the table lacks.
        String id = BrIds.idToName.get(localId);
        return id;
    }

    private static class BrIds {
        /**
         * Twelve names at ids 0 to 11, with "_all" fixed at 0.
         */
        static final SparseArray<String> idToName = new SparseArray<String>(12);
        static {
            idToName.put(0, "_all");
            idToName.put(1, "band");
            idToName.put(2, "blurRadius");
            idToName.put(3, "dB");
            idToName.put(4, "decibels");
            idToName.put(5, "frequencyBand");
            idToName.put(6, "imageUrl");
            idToName.put(7, "maxDB");
            idToName.put(8, "minDB");
            idToName.put(9, "onItemSelectedListener");
            idToName.put(10, "onProgressChangeListener");
            idToName.put(11, "viewModel");
        }
    }



    private static class LayoutIds {
        /**
         * An empty map, so no tag resolves to a layout id.
         */
        static final HashMap<String, Integer> layoutIdsByTag
                = new HashMap<String, Integer>(0);
    }
}
