/*
 * Top-level container that groups customisation, custom categories and vendors, information,
 * texts, components and the consent-mode settings, plus a map of extra entries. Every getter
 * returns the stored reference. setCategories does more than store: it walks each category's
 * subcategories and points each back at its parent. Those parent links exist only for the list
 * passed through that setter.
 */
package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivacyJson {
    private Customisation customisation;
    private List<TCCustomCategory> categories;
    private List<TCCustomVendor> vendors;
    private Information information;
    private Texts texts;
    private Components components;
    private GoogleConsentModeJson google_consent_mode;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Customisation getCustomisation() {
        return customisation;
    }

    /**
     * Returns the same list setCategories stored, so categories added through it later get no
     * parent link.
     */
    public List<TCCustomCategory> getCustomCategories() {
        return categories;
    }

    public List<TCCustomVendor> getCustomVendors() {
        return vendors;
    }

    public Information getInformation() {
        return information;
    }

    public Texts getTexts() {
        return texts;
    }

    public Components getComponents() {
        return components;
    }

    public GoogleConsentModeJson getGoogle_consent_mode() {
        return google_consent_mode;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setCustomisation(Customisation customisation) {
        this.customisation = customisation;
    }

    /**
     * categories must not be null, because the loop reads it at once. Only one level is linked:
     * subcategories of a subcategory are not visited.
     */
    public void setCategories(List<TCCustomCategory> categories) {
        this.categories = categories;
        // Link each subcategory back to its parent category
        for (TCCustomCategory category: categories) {
            // The null check skips categories that have no subcategory list; the isEmpty test only
            // skips a loop that would do nothing.
            if (category.getSubcategories() != null && !category.getSubcategories().isEmpty()) {
                for (TCCustomCategory subcategory: category.getSubcategories()) {
                    subcategory.setParentCategory(category);
                }
            }
        }
    }

    public void setVendors(List<TCCustomVendor> vendors) {
        this.vendors = vendors;
    }

    public void setInformation(Information information) {
        this.information = information;
    }

    public void setTexts(Texts texts) {
        this.texts = texts;
    }

    public void setComponents(Components components) {
        this.components = components;
    }

    public void setGoogle_consent_mode(GoogleConsentModeJson google_consent_mode) {
        this.google_consent_mode = google_consent_mode;
    }

    /**
     * Replaces the whole map rather than merging into it; passing null makes
     * getAdditionalProperties return null.
     */
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
}
