/*
 * Base type for vendors shown in a settings view. It stores an id, a name, a policy address,
 * disclosure fields and a list of per-language URL sets, plus two UI flags for the consent switch
 * and for whether details are shown. Vendors sort by name, and isCustomVendor tells the custom
 * subclass apart from the others.
 */
package com.zentatix.lib.consent.models.json.privacy;

import com.zentatix.lib.consent.models.ui.TCSettingsViewElement;

import java.util.List;

public abstract class TCVendor extends TCSettingsViewElement implements Comparable<TCVendor> {
    protected Integer id;
    protected String name;
    protected String policyUrl;
    protected String disclosuresDomains;
    protected String deviceStorageDisclosureUrl;
    protected List<IABVendorPolicyURL> urls;

    private boolean isConsentSwitchChecked;
    private boolean isDetailsShown;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public String getPolicyUrl() { return policyUrl; }
    public List<IABVendorPolicyURL> getUrls() { return urls; }
    public boolean isConsentSwitchChecked() { return isConsentSwitchChecked; }
    public boolean isDetailsShown() { return isDetailsShown; }
    public boolean isCustomVendor() {
        return this instanceof TCCustomVendor;
    }

    public void setId(Integer id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setPolicyUrl(String policyUrl) { this.policyUrl = policyUrl; }
    /**
     * Second setter for the same policyUrl field as setPolicyUrl, so whichever of the two runs
     * last wins.
     */
    public void setPrivacy_policy(String privacy_policy) { this.policyUrl = privacy_policy; }
    public void setUrls(List<IABVendorPolicyURL> urls) { this.urls = urls; }
    public void setConsentSwitchChecked(boolean isConsentSwitchChecked) { this.isConsentSwitchChecked = isConsentSwitchChecked; }
    public void setDetailsShown(boolean isDetailsShown) { this.isDetailsShown = isDetailsShown; }

    @Override
    public int compareTo(TCVendor v) {
        // String.compareTo is case-sensitive and compares char codes, so "Zeta" sorts before
        // "alpha"; a null name on either side throws NullPointerException.
        return this.name.compareTo(v.getName());
    }

    /**
     * Non-static inner class with public fields and no accessors, so each instance is tied to an
     * enclosing TCVendor.
     */
    public class IABVendorPolicyURL {
        public String langId;
        public String privacy;
        public String legIntClaim;
    }
}
