/*
 * IAB vendor model that extends TCVendor with lists of category ids (purposes, specialPurposes,
 * features, specialFeatures, legIntPurposes, flexiblePurposes), disclosure and retention details,
 * and cookie data. containsCategory decides whether a TCCategory applies to this vendor. It
 * switches on the category's type code and looks the category's id up in the matching list, and a
 * null list counts as no match. applyPublisherRestriction edits the purposes list in place, so
 * later calls to containsCategory and getComputedPurposes see the change.
 */
package com.zentatix.lib.consent.models.json.iab;

import com.zentatix.lib.consent.models.json.privacy.TCVendor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IABVendor extends TCVendor {
    private String deletedDate;
    /**
     * The id lists start as null rather than empty, and containsCategory treats a null list as
     * containing nothing.
     */
    private List<Integer> purposes = null;
    private List<Integer> specialPurposes = null;
    private List<Integer> features = null;
    private List<Integer> specialFeatures = null;
    private List<Integer> legIntPurposes = null;
    private VendorDisclosures disclosures;
    private String usesNonCookieAccess;
    private Long cookieMaxAgeSeconds;
    private DataRetention dataRetention;
    private List<String> dataDeclaration;
    private List<Integer> flexiblePurposes;

    public String getDeviceStorageDisclosureUrl() {
        return deviceStorageDisclosureUrl;
    }

    public String getDisclosuresDomains() {
        return disclosuresDomains;
    }

    public VendorDisclosures getDisclosures() {
        return disclosures;
    }

    public DataRetention getDataRetention() {
        return dataRetention;
    }

    public List<String> getDataDeclaration() {
        return dataDeclaration;
    }

    public List<Integer> getFlexiblePurposes() {
        return flexiblePurposes;
    }

    public List<Integer> getPurposes() {
        return purposes;
    }

    public List<Integer> getSpecialPurposes() {
        return specialPurposes;
    }

    public List<Integer> getFeatures() {
        return features;
    }

    public List<Integer> getSpecialFeatures() {
        return specialFeatures;
    }

    public Long getCookieMaxAgeSeconds() {
        return cookieMaxAgeSeconds;
    }

    public String getUsesNonCookieAccess() {
        // Returns an empty string in place of null, so callers can compare or display it without a
        // null check.
        return usesNonCookieAccess == null ? "" : usesNonCookieAccess;
    }

    public String getDeletedDate() {
        return deletedDate;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    /**
     * Builds a fresh ArrayList copy of purposes, so callers can edit the result without touching
     * the vendor. purposes must be set first, because ArrayList.addAll throws NullPointerException
     * on a null argument.
     */
    public List<Integer> getComputedPurposes() {
        List<Integer> purposes = new ArrayList<Integer>();
        purposes.addAll(this.purposes);
        return purposes;
    }

    /**
     * A purpose matches through either list: purpose id 4 counts if 4 is in purposes or in
     * legIntPurposes. Every other type checks one list only, so a special feature with id 1 is
     * looked up only in specialFeatures and never in features. Unknown type codes return false.
     */
    public boolean containsCategory(TCCategory category) {
        // 0: purpose, 1: special purpose, 2: feature, 3: special feature
        switch (category.getCategoryType()) {
            case 0:
                // getId returns an Integer, so List.contains compares by equals, not by reference.
                return (purposes != null && purposes.contains(category.getId())) || (legIntPurposes != null && legIntPurposes.contains(category.getId()));
            case 1:
                return specialPurposes != null && specialPurposes.contains(category.getId());
            case 2:
                return features != null && features.contains(category.getId());
            case 3:
                return specialFeatures != null && specialFeatures.contains(category.getId());
            default:
                return false;
        }
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public void setPurposes(List<Integer> purposes) {
        this.purposes = purposes;
    }

    public void setSpecialPurposes(List<Integer> specialPurposes) {
        this.specialPurposes = specialPurposes;
    }

    public void setFeatures(List<Integer> features) {
        this.features = features;
    }

    public void setSpecialFeatures(List<Integer> specialFeatures) {
        this.specialFeatures = specialFeatures;
    }

    public void setDeviceStorageDisclosureUrl(String deviceStorageDisclosureUrl) {
        this.deviceStorageDisclosureUrl = deviceStorageDisclosureUrl;
    }

    public void setDisclosuresDomains(String disclosuresDomains) {
        this.disclosuresDomains = disclosuresDomains;
    }

    public void setDisclosures(VendorDisclosures disclosures) {
        this.disclosures = disclosures;
    }

    public void setUsesNonCookieAccess(String usesNonCookieAccess) {
        this.usesNonCookieAccess = usesNonCookieAccess;
    }

    public void setCookieMaxAgeSeconds(Long cookieMaxAgeSeconds) {
        this.cookieMaxAgeSeconds = cookieMaxAgeSeconds;
    }
    public void setDataRetention(DataRetention dataRetention) {
        this.dataRetention = dataRetention;
    }

    public void setDeletedDate(String deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setDataDeclaration(List<String> dataDeclaration) {
        this.dataDeclaration = dataDeclaration;
    }

    public void setFlexiblePurposes(List<Integer> flexiblePurposes) {
        this.flexiblePurposes = flexiblePurposes;
    }

    /**
     * Restriction types 0 and 2 remove purposeId from purposes. Type 1 adds it if it is absent.
     * Any other value changes nothing, and legIntPurposes is never touched. Example: with purposes
     * [1, 3, 7], type 0 and id 3 leave [1, 7], and type 1 and id 3 then give [1, 7, 3].
     */
    public void applyPublisherRestriction(int purposeId, int restrictionType) {
        switch (restrictionType) {
            case 0:
            case 2:
                if (purposes != null && purposes.contains(purposeId)) {
                    // indexOf boxes the int and finds its position by equals, and remove(int) then
                    // deletes at that index; remove(purposeId) alone would take the id as an
                    // index. Only the first occurrence is removed. The list must allow removal,
                    // because an unmodifiable list throws UnsupportedOperationException.
                    purposes.remove(purposes.indexOf(purposeId));
                }
                break;
            case 1:
                // A null list is created here so the id can be added; in the removal branch a null
                // list is simply skipped.
                if (purposes == null) {
                    purposes = new ArrayList<Integer>();
                }
                if (!purposes.contains(purposeId)) {
                    purposes.add(purposeId);
                }
                break;
        }
    }

    public List<Integer> getLegIntPurposes() {
        return legIntPurposes;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing IABVendor. Its maps use string
     * keys and may be null when their setters were never called.
     */
    public class DataRetention {
        private Integer stdRetention;
        private Map<String, Integer> purposes;
        private Map<String, Integer> specialPurposes;

        public Integer getStdRetention() {
            return stdRetention;
        }

        public Map<String, Integer> getPurposes() {
            return purposes;
        }

        public Map<String, Integer> getSpecialPurposes() {
            return specialPurposes;
        }

        public void setStdRetention(Integer stdRetention) {
            this.stdRetention = stdRetention;
        }

        public void setPurposes(Map<String, Integer> purposes) {
            this.purposes = purposes;
        }

        public void setSpecialPurposes(Map<String, Integer> specialPurposes) {
            this.specialPurposes = specialPurposes;
        }
    }
}
