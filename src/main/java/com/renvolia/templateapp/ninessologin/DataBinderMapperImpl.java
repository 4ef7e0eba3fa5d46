/*
 * Builds binding objects for the activity_login_web_view layout and names the other mappers data
 * binding should also consult. getLayoutId turns a view's tag string into a layout id through
 * LayoutIdLookup. getDataBinder maps that id through layoutTypes to a local index and, for a
 * matching tag, creates an ActivityLoginWebViewBindingImpl. All three lookup tables are static and
 * filled once.
 */
package com.renvolia.templateapp.ninessologin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ninessologin.ActivityLoginWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index for the switch in getDataBinder;
     * SparseIntArray.get returns 0 for a missing key, so indices start at 1 and 0 means the layout
     * is not handled here.
     */
    private static final SparseIntArray layoutTypes;

    static {
        layoutTypes = new SparseIntArray(1);
        layoutTypes.put(LayoutIds.activity_login_web_view, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 14 equals the number of mappers added below; each call builds a new list.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(14);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.core.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.player.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        dependencies.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Keys run 0 to 11; SparseArray.get returns null for any other id, for example 12.
        return BrIdNames.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Any layoutId other than LayoutIds.activity_login_web_view yields 0, so the block is
        // skipped and null is returned.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag is accepted; any other tag on this layout throws,
                    // whereas an unknown layout id returns null.
                    if ("layout/activity_login_web_view_0".equals(tag)) {
                        return new ActivityLoginWebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_web_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get gives null for an unknown tag, which is turned into 0 here instead of being
        // unboxed into a NullPointerException.
        Integer tmpVal = LayoutIdLookup.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and when it is present the method still
            // reaches the null return below.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Nested classes are initialized on first use, so brNames is filled when convertBrIdToString
     * first runs.
     */
    private static class BrIdNames {
        static final SparseArray<String> brNames = new SparseArray<String>(12);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "band");
            brNames.put(2, "blurRadius");
            brNames.put(3, "dB");
            brNames.put(4, "decibels");
            brNames.put(5, "frequencyBand");
            brNames.put(6, "imageUrl");
            brNames.put(7, "maxDB");
            brNames.put(8, "minDB");
            brNames.put(9, "onItemSelectedListener");
            brNames.put(10, "onProgressChangeListener");
            brNames.put(11, "viewModel");
        }
    }

    private static class LayoutIdLookup {
        /**
         * Holds the same single tag string that getDataBinder compares against.
         */
        static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);
        static {
            layoutTags.put("layout/activity_login_web_view_0", LayoutIds.activity_login_web_view);
        }
    }
}
