// Stand-in for the Commanders Act consent SDK's TCCustomCategory (the SDK is not served by the registry):
// a publisher's own (non-IAB) category, with its subcategories and the parent of a subcategory.
package com.zentatix.lib.consent.models.json.privacy;

import com.zentatix.lib.consent.models.json.iab.TCCategory;

import java.util.List;

public class TCCustomCategory extends TCCategory {

    /** Type code of custom categories, after the four IAB kinds (0 to 3). */
    public static final int CUSTOM_CATEGORY_TYPE = 4;

    private List<TCCustomCategory> subcategories;
    private TCCustomCategory parentCategory;

    public List<TCCustomCategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<TCCustomCategory> subcategories) {
        this.subcategories = subcategories;
    }

    public TCCustomCategory getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(TCCustomCategory parentCategory) {
        this.parentCategory = parentCategory;
    }

    @Override
    public int getCategoryType() {
        return CUSTOM_CATEGORY_TYPE;
    }
}
