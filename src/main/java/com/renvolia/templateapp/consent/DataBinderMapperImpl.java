/*
 * Maps the consent module's three data-binding layouts to their binding classes. A tag such as
 * "layout/fragment_privacy_policy_0" goes through getLayoutId and LayoutIds to a ConsentLayouts
 * id. getDataBinder takes a layout id through layoutTypes to a local constant 1 to 3, then uses
 * the root view's tag to choose between the default variant and the
 * "layout-sw533dp-land-television" variant. Layouts not in the tables give null or 0, so
 * collectDependencies' eight mappers can handle them.
 */
package com.renvolia.templateapp.consent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.ConsentLayouts;

import consent.databinding.FragmentPrivacyPolicyBindingImpl;
import consent.databinding.FragmentPrivacyPolicyBindingImpl2;
import consent.databinding.PrivacyPolicyActivityBindingImpl;
import consent.databinding.PrivacyPolicyBindingImpl;
import consent.databinding.PrivacyPolicyUninstallFragmentBinding;
import consent.databinding.PrivacyPolicyUninstallFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local constants start at 1 because SparseIntArray returns 0 for a missing key, so any
     * registered layout maps to a value above 0.
     */
    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 1;

    private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 2;

    private static final int LAYOUT_FRAGMENTPRIVACYPOLICYUNINSTALL = 3;

    /**
     * Filled once when the class loads; its three entries match the three switch cases in
     * getDataBinder.
     */
    private static final SparseIntArray layoutTypes = new SparseIntArray(3);

    static {
        layoutTypes.put(ConsentLayouts.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        layoutTypes.put(ConsentLayouts.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
        layoutTypes.put(ConsentLayouts.fragment_privacy_policy_uninstall, LAYOUT_FRAGMENTPRIVACYPOLICYUNINSTALL);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 equals the eight mappers added; this set includes the tv framework
        // module.
        ArrayList<DataBinderMapper> result = new ArrayList<>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.tv.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // Example: ConsentLayouts.fragment_privacy_policy gives 2, and the tag
        // "layout-sw533dp-land-television/fragment_privacy_policy_0" then selects
        // FragmentPrivacyPolicyBindingImpl2.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case returns a binding or throws, so only an unregistered layout reaches the
            // final return null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
                    // Tag strings are compared with equals on the literal, which also covers the
                    // tag being a non-String object.
                    if ("layout/activity_privacy_policy_0".equals(tag)) {
                        return new PrivacyPolicyBindingImpl(mapperComponent, view);
                    }
                    // For this layout the default tag builds PrivacyPolicyBindingImpl and the
                    // television tag builds PrivacyPolicyActivityBindingImpl.
                    if ("layout-sw533dp-land-television/activity_privacy_policy_0".equals(tag)) {
                        return new PrivacyPolicyActivityBindingImpl(mapperComponent, view);
                    }
                    // A registered layout whose tag matches neither variant is an error, not a
                    // null result.
                    throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
                    if ("layout/fragment_privacy_policy_0".equals(tag)) {
                        return new FragmentPrivacyPolicyBindingImpl(mapperComponent, view);
                    }
                    if ("layout-sw533dp-land-television/fragment_privacy_policy_0".equals(tag)) {
                        return new FragmentPrivacyPolicyBindingImpl2(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRIVACYPOLICYUNINSTALL: {
                    if ("layout/fragment_privacy_policy_uninstall_0".equals(tag)) {
                        return new PrivacyPolicyUninstallFragmentBindingImpl(mapperComponent, view);
                    }
                    // Here the television tag builds PrivacyPolicyUninstallFragmentBinding and the
                    // default tag builds PrivacyPolicyUninstallFragmentBindingImpl.
                    if ("layout-sw533dp-land-television/fragment_privacy_policy_uninstall_0".equals(tag)) {
                        return new PrivacyPolicyUninstallFragmentBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy_policy_uninstall is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutTypes gave 0, that is, for a layout id not listed in the static
        // block.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
                              int layoutId) {
        // A null or empty array returns null before views[0] is dereferenced.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTypes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // After the tag check, even registered layouts give null from this multi-view variant.
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Only the six tags registered in LayoutIds resolve; anything else, or null, gives 0.
        final Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 through 15.
        String id = BrIds.idToName.get(localId);
        return id;
    }

    private static class BrIds {
        /**
         * Sixteen names at ids 0 to 15; the extra "imageError", "subtitle" and "title" entries
         * shift "imageUrl" to 8 and "viewModel" to 15.
         */
        static final SparseArray<String> idToName = new SparseArray<String>(16);
        static {
            idToName.put(0, "_all");
            idToName.put(1, "band");
            idToName.put(2, "blurRadius");
            idToName.put(3, "dB");
            idToName.put(4, "decibels");
            idToName.put(5, "frequencyBand");
            idToName.put(6, "imageErrorRes");
            idToName.put(7, "imageErrorUrl");
            idToName.put(8, "imageUrl");
            idToName.put(9, "maxDB");
            idToName.put(10, "minDB");
            idToName.put(11, "onItemSelectedListener");
            idToName.put(12, "onProgressChangeListener");
            idToName.put(13, "subtitle");
            idToName.put(14, "title");
            idToName.put(15, "viewModel");
        }
    }



    private static class LayoutIds {
        static final HashMap<String, Integer> layoutIdsByTag
                = new HashMap<String, Integer>(6);
        static {
            // Both the default tag and the television tag of a layout map to the same resource id,
            // so getLayoutId cannot tell the variants apart; getDataBinder does that from the
            // view's tag.
            int kActivityPrivacyPolicy = ConsentLayouts.activity_privacy_policy;
            layoutIdsByTag.put("layout/activity_privacy_policy_0", kActivityPrivacyPolicy);
            layoutIdsByTag.put("layout-sw533dp-land-television/activity_privacy_policy_0", kActivityPrivacyPolicy);
            int kFragmentPrivacyPolicy = ConsentLayouts.fragment_privacy_policy;
            layoutIdsByTag.put("layout/fragment_privacy_policy_0", kFragmentPrivacyPolicy);
            layoutIdsByTag.put("layout-sw533dp-land-television/fragment_privacy_policy_0", kFragmentPrivacyPolicy);
            int kFragmentPrivacyPolicyUninstall = ConsentLayouts.fragment_privacy_policy_uninstall;
            layoutIdsByTag.put("layout/fragment_privacy_policy_uninstall_0", kFragmentPrivacyPolicyUninstall);
            layoutIdsByTag.put("layout-sw533dp-land-television/fragment_privacy_policy_uninstall_0", kFragmentPrivacyPolicyUninstall);
        }
    }
}
