/*
 * Resolves data-binding lookups for this module, but its layout tables are empty and nothing fills
 * them, so neither getDataBinder variant builds a binding and getLayoutId answers 0 for every tag.
 * The real work falls to the mappers listed by collectDependencies, which the data-binding library
 * asks about layouts this mapper does not know. convertBrIdToString is the only lookup here with
 * content: it turns binding-variable ids 0 through 11 into their names through the BrIds table.
 */
package com.renvolia.templateapp.authentication;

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
     * Maps layout resource ids to local switch constants; it stays empty, so get returns the
     * default 0 for every id.
     */
    private static final SparseIntArray layoutTypes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 14 matches the fourteen mappers added below, and each call
        // builds fresh instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
        // SparseIntArray.get returns 0 for an absent key, and 0 is read as "not a layout of this
        // module"; with the empty table this branch never runs.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returning null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
                              int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; a null tag is treated as an error.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gets 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
        // HashMap.get returns null for a missing tag, so the null check guards the unboxing and
        // yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 through 11.
        String id = BrIds.idToName.get(localId);
        return id;
    }

    private static class BrIds {
        /**
         * Dense ids from 0 to 11, sorted by name, with "_all" at 0.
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
         * Empty, so getLayoutId returns 0 for every non-null tag.
         */
        static final HashMap<String, Integer> layoutIdsByTag
                = new HashMap<String, Integer>(0);
    }
}
