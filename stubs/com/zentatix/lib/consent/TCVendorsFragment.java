// Stand-in for the Commanders Act consent SDK's vendor list screen (the SDK is not served by the registry).
// Keeps the category the list is filtered by (null: all vendors); without the SDK there are no vendors to list.
package com.zentatix.lib.consent;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.consent.models.json.iab.TCCategory;

public class TCVendorsFragment extends Fragment {

    private TCCategory filterCategory;

    public void setFilterCategory(TCCategory category) {
        filterCategory = category;
    }

    public TCCategory getFilterCategory() {
        return filterCategory;
    }
}
