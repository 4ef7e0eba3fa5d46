/*
 * Holds a flat set of nullable text strings that are set one at a time through setters and read
 * back through matching getters, plus a map for extra key-value entries. Nothing is validated or
 * given a default, so a field whose setter was never called reads back as null. The strings cover
 * button labels, the ...Def texts, a partners link text and four time-unit words.
 */
package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

public class Generic {
    private String detailButton;
    private String relatedVendorsButton;
    private String partnersLinkText;
    /**
     * The ...Def strings are stored exactly as given; this class does not combine them with each
     * other or with the button labels.
     */
    private String purposeDef;
    private String specialPurposeDef;
    private String flexiblePurposeDef;
    private String illustationsButton;
    private String illustrationsButton;
    private String featureDef;
    private String specialFeatureDef;
    private String dataCategoriesDef;
    private String consentDef;
    private String legIntPurposeDef;
    private String mandatoryDef;
    /**
     * The button labels are independent of one another; setting one never fills in another.
     */
    private String vendorButton;
    private String purposeButton;
    private String saveButton;
    private String refuseAllButton;
    private String acceptAllButton;
    private String legalButton;
    private String backButton;
    private String day;
    private String seconds;
    private String month;
    private String hours;
    /**
     * Collects the entries added through setAdditionalProperty; the getter returns this same map,
     * so changes made through it show up here.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getDetailButton() {
        return detailButton;
    }

    public String getRelatedVendorsButton() {
        return relatedVendorsButton;
    }

    public String getPartnersLinkText() {
        return partnersLinkText;
    }

    public String getPurposeDef() {
        return purposeDef;
    }

    public String getSpecialPurposeDef() {
        return specialPurposeDef;
    }

    public String getFlexiblePurposeDef() {
        return flexiblePurposeDef;
    }

    public String illustrationsButton() {
        return illustationsButton == null ? illustrationsButton : illustationsButton;
    }

    public String getFeatureDef() {
        return featureDef;
    }

    public String getSpecialFeatureDef() {
        return specialFeatureDef;
    }

    public String getDataCategoriesDef() {
        return dataCategoriesDef;
    }

    public String getConsentDef() {
        return consentDef;
    }

    public String getLegIntPurposeDef() {
        return legIntPurposeDef;
    }

    public String getMandatoryDef() {
        return mandatoryDef;
    }

    public String getVendorButton() {
        return vendorButton;
    }

    public String getPurposeButton() {
        return purposeButton;
    }

    public String getSaveButton() {
        return saveButton;
    }

    public String getRefuseAllButton() {
        return refuseAllButton;
    }

    public String getAcceptAllButton() {
        return acceptAllButton;
    }

    public String getLegalButton() {
        return legalButton;
    }

    public String getBackButton() {
        return backButton;
    }

    /**
     * The time-unit getters return the raw string; callers must handle null when the matching
     * setter was never called.
     */
    public String getDay() { return day; }

    public String getSeconds() { return seconds; }

    public String getMonth() { return month; }

    public String getHours() { return hours; }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Every setter only stores its argument, with no trimming or null check, so passing null
     * clears that field.
     */
    public void setDetailButton(String detailButton) {
        this.detailButton = detailButton;
    }

    public void setRelatedVendorsButton(String relatedVendorsButton) {
        this.relatedVendorsButton = relatedVendorsButton;
    }

    public void setPartnersLinkText(String partnersLinkText) {
        this.partnersLinkText = partnersLinkText;
    }

    public void setPurposeDef(String purposeDef) {
        this.purposeDef = purposeDef;
    }

    public void setSpecialPurposeDef(String specialPurposeDef) {
        this.specialPurposeDef = specialPurposeDef;
    }

    public void setFlexiblePurposeDef(String flexiblePurposeDef) {
        this.flexiblePurposeDef = flexiblePurposeDef;
    }

    public void setFeatureDef(String featureDef) {
        this.featureDef = featureDef;
    }

    public void setSpecialFeatureDef(String specialFeatureDef) {
        this.specialFeatureDef = specialFeatureDef;
    }

    public void setDataCategoriesDef(String dataCategoriesDef) {
        this.dataCategoriesDef = dataCategoriesDef;
    }

    public void setConsentDef(String consentDef) {
        this.consentDef = consentDef;
    }

    public void setLegIntPurposeDef(String legIntPurposeDef) {
        this.legIntPurposeDef = legIntPurposeDef;
    }

    public void setMandatoryDef(String mandatoryDef) {
        this.mandatoryDef = mandatoryDef;
    }

    public void setVendorButton(String vendorButton) {
        this.vendorButton = vendorButton;
    }

    public void setPurposeButton(String purposeButton) {
        this.purposeButton = purposeButton;
    }

    public void setSaveButton(String saveButton) {
        this.saveButton = saveButton;
    }

    public void setRefuseAllButton(String refuseAllButton) {
        this.refuseAllButton = refuseAllButton;
    }

    public void setAcceptAllButton(String acceptAllButton) {
        this.acceptAllButton = acceptAllButton;
    }

    public void setLegalButton(String legalButton) {
        this.legalButton = legalButton;
    }

    public void setBackButton(String backButton) {
        this.backButton = backButton;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    /**
     * Uses HashMap.put, so a null key or value is accepted and a repeated key replaces the earlier
     * value.
     */
    public void setAdditionalProperty(String key, Object value) {
        this.additionalProperties.put(key, value);
    }
}
