/*
 * A TCCategory subclass whose constructor fills all five inherited fields directly and whose
 * getCategoryType returns 0, which IABVendor.containsCategory matches against purposes and
 * legIntPurposes.
 */
package com.zentatix.lib.consent.models.json.iab;

import org.json.JSONArray;

public class IABPurpose extends TCCategory {
    public IABPurpose(Integer id, String name, String description, String descriptionLegal, JSONArray illustrations) {
        super();
        this.id = id;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
        this.illustrations = illustrations;
    }

    // Category type code for purposes
    public int getCategoryType() { return 0; }
}
