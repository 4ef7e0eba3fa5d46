/*
 * A TCCategory subclass whose constructor fills all five inherited fields directly and whose
 * getCategoryType returns 2, the code for features.
 */
package com.zentatix.lib.consent.models.json.iab;

import org.json.JSONArray;

public class IABFeature extends TCCategory {
    public IABFeature(Integer id, String name, String description, String descriptionLegal, JSONArray illustrations) {
        super();
        this.id = id;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
        this.illustrations = illustrations;
    }

    // Category type code for features
    public int getCategoryType() { return 2; }
}
