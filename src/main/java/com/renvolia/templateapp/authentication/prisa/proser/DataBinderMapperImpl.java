/*
 * Resolves data-binding lookups for this module, whose own layout tables are empty: getDataBinder
 * returns null for any layout id, and getLayoutId returns 0 for any tag. Lookups are served by the
 * eighteen mappers from collectDependencies, which include the authentication modules along with
 * the shared framework ones. The binding-variable name table has thirteen entries, with
 * "selectedTypePosition" sitting between the listener names and "viewModel".
 */
package com.renvolia.templateapp.authentication.prisa.proser;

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
     * Empty table of layout id to local constant, so every lookup yields the missing-key default
     * 0.
     */
    private static final SparseIntArray layoutTypes = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 18 equals the number of mappers added; the list is rebuilt with new
        // instances on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.authentication.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.authentication.idp.facebook.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.authentication.idp.google.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.authentication.ui.DataBinderMapperImpl());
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
        // An unknown id gives 0 here, so the tag check below is skipped and null is returned.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A registered layout whose root view has no tag cannot be matched to a layout
                // variant, so it fails fast instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
                              int layoutId) {
        // Guards the views[0] access below; a null or empty array simply yields null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag of the first view alone decides; the other views are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Even a registered layout yields null from this multi-view variant.
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags skip the map lookup and return 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
        // A tag absent from the map gives null, which becomes 0 rather than an unboxing error.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 through 12 give null from SparseArray.get.
        String id = BrIds.idToName.get(localId);
        return id;
    }

    private static class BrIds {
        /**
         * Thirteen names at ids 0 to 12; "selectedTypePosition" at 11 pushes "viewModel" to 12, so
         * the ids differ from mappers that lack that variable.
         */
        static final SparseArray<String> idToName = new SparseArray<String>(13);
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
            idToName.put(11, "selectedTypePosition");
            idToName.put(12, "viewModel");
        }
    }



    private static class LayoutIds {
        /**
         * No tags are registered, so getLayoutId falls through to 0 for any input.
         */
        static final HashMap<String, Integer> layoutIdsByTag
                = new HashMap<String, Integer>(0);
    }
}
