/*
 * Holds the text strings for a vendor list: title, content, several ...Def strings, privacy-policy
 * and claim titles, device-storage labels and a drop-down label, plus a map of extra entries. Each
 * value is stored as given and returned unchanged, and null means it was never set.
 */
package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

public class Vendors {
    /**
     * title and content are plain strings; no formatting or substitution is applied here.
     */
    private String title;
    private String content;
    private String IABVendorsDef;
    private String domainsDef;
    private String googleVendorsDef;
    private String privacyPolicyText;
    private String legIntClaimTitle;
    /**
     * The four device-storage strings are independent labels; setting one does not fill the
     * others, so each must be checked for null on its own.
     */
    private String deviceStorageTitle;
    private String deviceStorageCookies;
    private String deviceStorageCookieLifetime;
    private String deviceStorageOther;
    private String dropDownButton;

    /**
     * Starts empty and grows only through setAdditionalProperty; the getter hands out this same
     * map, so edits through it change this object.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIABVendorsDef() {
        return IABVendorsDef;
    }

    public String getDomainsDef() {
        return domainsDef;
    }

    public String getGoogleVendorsDef() {
        return googleVendorsDef;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public String getLegIntClaimTitle() {
        return legIntClaimTitle;
    }

    public String getDeviceStorageTitle() {
        return deviceStorageTitle;
    }

    public String getDeviceStorageCookies() {
        return deviceStorageCookies;
    }

    public String getDeviceStorageCookieLifetime() {
        return deviceStorageCookieLifetime;
    }

    public String getDeviceStorageOther() {
        return deviceStorageOther;
    }

    public String getDropDownButton() {
        return dropDownButton;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLegIntClaimTitle(String legIntClaimTitle) {
        this.legIntClaimTitle = legIntClaimTitle;
    }

    public void setPrivacyPolicyText(String privacyPolicyText) {
        this.privacyPolicyText = privacyPolicyText;
    }

    public void setDeviceStorageTitle(String deviceStorageTitle) {
        this.deviceStorageTitle = deviceStorageTitle;
    }

    public void setDeviceStorageCookies(String deviceStorageCookies) {
        this.deviceStorageCookies = deviceStorageCookies;
    }

    public void setDeviceStorageCookieLifetime(String deviceStorageCookieLifetime) {
        this.deviceStorageCookieLifetime = deviceStorageCookieLifetime;
    }

    public void setDeviceStorageOther(String deviceStorageOther) {
        this.deviceStorageOther = deviceStorageOther;
    }

    public void setDropDownButton(String dropDownButton) {
        this.dropDownButton = dropDownButton;
    }

    /**
     * Uses HashMap.put, so a repeated key overwrites the earlier value and a null key or value is
     * accepted.
     */
    public void setAdditionalProperty(String key, Object value) {
        this.additionalProperties.put(key, value);
    }
}
