/*
 * A TCCategory subclass whose constructor fills all five inherited fields directly and whose
 * getCategoryType returns 1, so IABVendor.containsCategory looks its id up in specialPurposes.
 */
package com.zentatix.lib.consent.models.json.iab;

import org.json.JSONArray;

public class IABSpecialPurpose extends TCCategory {
    public IABSpecialPurpose(Integer id, String name, String description, String descriptionLegal, JSONArray illustrations) {
        super();
        this.id = id;
        this.name = name;
        this.description = description;
        this.descriptionLegal = descriptionLegal;
        this.illustrations = illustrations;
    }

    // Category type code for special purposes
    public int getCategoryType() { return 1; }
}
