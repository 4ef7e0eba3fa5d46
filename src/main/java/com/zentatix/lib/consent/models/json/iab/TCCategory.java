/*
 * Base type for consent categories: it holds an id, a name, two texts and an illustrations array,
 * leaves the type code to each subclass, and sorts by id.
 */
package com.zentatix.lib.consent.models.json.iab;

import com.zentatix.lib.consent.models.json.privacy.TCCustomCategory;

import org.json.JSONArray;

public abstract class TCCategory implements Comparable<TCCategory> {
    protected Integer id;
    protected String name;
    protected String description;
    protected String descriptionLegal;
    protected JSONArray illustrations;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getDescriptionLegal() { return descriptionLegal; }
    public JSONArray getIllustrations() { return illustrations; }
    public void setId(Integer id) { this.id = id; }
    /**
     * Any subclass that is not a TCCustomCategory counts as IAB, so all four IAB classes shown
     * here return true.
     */
    public boolean isIabCategory() { return ((this instanceof TCCustomCategory) == false); }
    public boolean isCustomCategory() { return (this instanceof TCCustomCategory); }

    public abstract int getCategoryType();

    @Override
    public int compareTo(TCCategory c) {
        // Ascending by id, so id 2 sorts before id 5; a null id on either side throws
        // NullPointerException.
        return this.getId().compareTo(c.getId());
    }
}
