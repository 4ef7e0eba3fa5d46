/*
 * Shows a consent category's vendors as a scrolling list whose rows are built by the UI manager:
 * each element's runtime class picks a view type, the view type picks a layout and holder, and the
 * holder casts the element back and binds it. Vendor rows (IAB, custom or Google) share one
 * consent row with a switch and an underlined details link. Both controls call back into the UI
 * manager, which receives this adapter at construction and gets each vendor's current index for
 * opening or closing its detail row. Detail and disclosure rows build their text from the vendor
 * model and the privacy JSON texts. Colour customisation is applied once per holder in its
 * constructor, not on every bind.
 */
package com.zentatix.lib.consent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.lib.consent.models.json.iab.GoogleVendor;
import com.zentatix.lib.consent.models.json.iab.IABDataCategory;
import com.zentatix.lib.consent.models.json.iab.IABFeature;
import com.zentatix.lib.consent.models.json.iab.IABPurpose;
import com.zentatix.lib.consent.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.consent.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.consent.models.json.iab.IABVendor;
import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.Customisation;
import com.zentatix.lib.consent.models.json.privacy.Generic;
import com.zentatix.lib.consent.models.json.privacy.TCCustomCategory;
import com.zentatix.lib.consent.models.json.privacy.TCCustomVendor;
import com.zentatix.lib.consent.models.json.privacy.TCVendor;
import com.zentatix.lib.consent.models.json.privacy.Vendors;
import com.zentatix.lib.consent.models.ui.TCHeaderElement;
import com.zentatix.lib.consent.models.ui.TCSettingsViewElement;
import com.zentatix.lib.consent.models.ui.TCSimpleLabelElement;
import com.zentatix.lib.consent.models.ui.TCVendorDisclosuresViewElement;
import com.zentatix.lib.consent.models.ui.TCVendorDropDownViewElement;

import java.util.List;

/**
 * Inner holder classes are non-static, so they read the adapter's uiManager, customisation, accent
 * colour and element list directly.
 */
class TCVendorsViewsListAdapter extends RecyclerView.Adapter<TCVendorsViewsListAdapter.TCViewHolder> {

    /**
     * View type codes returned by getItemViewType. Only the label, header, drop-down and
     * disclosures codes get their own layout; the three vendor codes all reach the final branch of
     * onCreateViewHolder.
     */
    private static final int IAB_VENDOR_TYPE = 0;
    private static final int CUSTOM_VENDOR_TYPE = 1;
    private static final int GOOGLE_VENDOR_TYPE = 2;
    private static final int SIMPLE_LABEL_TYPE = 3;
    private static final int HEADER_LABEL_TYPE = 4;
    public static final int VENDOR_DROP_DOWN_VIEW_TYPE = 5;
    public static final int VENDOR_DICLOSURES_DROP_TYPE = 6;
    private final LayoutInflater mInflater;
    private final TCPrivacyUIManager uiManager;
    /**
     * Element list shared with the click handlers, which look a vendor's position up in it with
     * indexOf at click time.
     */
    List<TCSettingsViewElement> elements;
    private final Customisation customisation;
    /**
     * System accent colour, used as the default colour of the details link.
     */
    private final int color;

    TCVendorsViewsListAdapter(Context context, TCCategory category, TCPrivacyUIManager uiManager) {
        this.mInflater = LayoutInflater.from(context);
        this.uiManager = uiManager;
        // The adapter registers itself before its element list is generated, so elements is still
        // null at this point.
        uiManager.registerAdapter(this);
        this.customisation = uiManager.getPrivacyJson().getCustomisation();
        // Rows for the category come entirely from the UI manager; the adapter never adds or
        // removes elements itself.
        this.elements = uiManager.generateVendorsViewElements(category);
        this.color = uiManager.getSystemColorAccent(context);
    }

    @Override
    public int getItemCount() {
        // Throws if the manager returned a null list, since elements is dereferenced without a
        // check.
        return elements.size();
    }

    /**
     * Any element matching none of the tested classes gets HEADER_LABEL_TYPE, and
     * HeaderLabelViewHolder then casts it to TCHeaderElement. A new element class therefore needs
     * its own branch here, or binding fails with a ClassCastException.
     */
    @Override
    public int getItemViewType(int position) {
        // We check subclass types ahead
        if (elements.get(position) instanceof IABVendor)
            return IAB_VENDOR_TYPE;
        else if (elements.get(position) instanceof TCCustomVendor)
            return CUSTOM_VENDOR_TYPE;
        else if (elements.get(position) instanceof GoogleVendor)
            return GOOGLE_VENDOR_TYPE;
        else if (elements.get(position) instanceof TCSimpleLabelElement)
            return SIMPLE_LABEL_TYPE;
        else if (elements.get(position) instanceof TCVendorDropDownViewElement)
            return VENDOR_DROP_DOWN_VIEW_TYPE;
        else if (elements.get(position) instanceof TCVendorDisclosuresViewElement)
            return VENDOR_DICLOSURES_DROP_TYPE;
        else
            return HEADER_LABEL_TYPE;
    }

    @Override
    public void onBindViewHolder(TCVendorsViewsListAdapter.TCViewHolder holder, int position) {
        // Each holder casts the element to the type its view type implies, so the view type and
        // the element's class must stay in step.
        holder.bindItem(elements.get(position));
    }

    @Override
    public TCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // IAB_VENDOR_TYPE, CUSTOM_VENDOR_TYPE and GOOGLE_VENDOR_TYPE are not tested here; they
        // fall through to the final branch and use the consent element layout.
        if (viewType == SIMPLE_LABEL_TYPE) {
            View view = mInflater.inflate(R.layout.tc_pc_simple_label_view, parent, false);
            return new SimpleLabelViewHolder(view);
        } else if (viewType == VENDOR_DROP_DOWN_VIEW_TYPE) {
            View view = mInflater.inflate(R.layout.tc_pc_vendor_drop_down_layout, parent, false);
            return new VendorDropDownViewHolder(view);
        } else if (viewType == VENDOR_DICLOSURES_DROP_TYPE) {
            View view = mInflater.inflate(R.layout.tc_pc_vendor_disclosures_layout, parent, false);
            return new DomainsDropDownViewHolder(view);
        } else if (viewType == HEADER_LABEL_TYPE) {
            View view = mInflater.inflate(R.layout.tc_pc_header_view, parent, false);
            return new HeaderLabelViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.tc_pc_consent_element_view, parent, false);
            return new VendorConsentViewHolder(view);
        }
    }

    /**
     * Common base, so onBindViewHolder can bind any row without knowing its concrete holder.
     */
    abstract class TCViewHolder extends RecyclerView.ViewHolder {

        TCViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bindItem(TCSettingsViewElement elementModel);
    }

    /**
     * Row for one vendor, with its name, a consent switch and an underlined details link that
     * toggles the vendor's drop-down row.
     */
    class VendorConsentViewHolder extends TCViewHolder {

        /**
         * Replaced on every bind, because the holder is reused for different vendors while
         * scrolling.
         */
        private TCVendor vendor;
        private TextView titleTv;
        private final TextView consentLabelTv;
        private final SwitchCompat consentSwitch;
        private final TextView detailsTv;

        VendorConsentViewHolder(View itemView) {
            super(itemView);
            this.titleTv = itemView.findViewById(R.id.header_tv);
            this.consentLabelTv = itemView.findViewById(R.id.consent_switch_label_tv);
            this.consentSwitch = itemView.findViewById(R.id.consent_interests_switch);
            this.detailsTv = itemView.findViewById(R.id.legales_button);
            // Set before bindCustomisation runs, so a customised link colour overrides the accent
            // colour.
            detailsTv.setTextColor(color);
            // The shared consent layout has a description view that vendor rows do not use.
            itemView.findViewById(R.id.consent_view_description).setVisibility(View.GONE);
            bindCustomisation();
        }

        /**
         * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
         * malformed customisation values fail while the holder is being created.
         */
        private void bindCustomisation() {
            if (customisation != null) {
                ConstraintLayout cl = (ConstraintLayout) itemView.findViewById(R.id.consent_view_layout_container);

                GradientDrawable gd = (GradientDrawable) ((ConstraintLayout) itemView.findViewById(R.id.items_container)).getBackground();
                // mutate() gives this view its own drawable state, so recolouring one row does not
                // change other views that share the same background resource.
                gd.mutate();

                GradientDrawable gd1 = (GradientDrawable) cl.getBackground();
                gd1.mutate();

                if (customisation.getContent() != null) {
                    if (customisation.getContent().getBordercolor() != null) {
                        // The border is a 3-pixel stroke on the inner container; the background
                        // colour goes on the outer container instead.
                        gd.setStroke(3, Color.parseColor(customisation.getContent().getBordercolor()));
                        gd.invalidateSelf();
                    }
                    if (customisation.getContent().getFontcolor() != null) {
                        int fontColor = Color.parseColor(customisation.getContent().getFontcolor());
                        titleTv.setTextColor(fontColor);
                        consentLabelTv.setTextColor(fontColor);
                    }
                    if (customisation.getContent().getBackgroundcolor() != null) {
                        gd1.setColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
                        gd1.invalidateSelf();
                    }
                }

                if (customisation.getButton() != null) {
                    if (customisation.getButton().getLinkcolor() != null) {
                        int fontColor = Color.parseColor(customisation.getButton().getLinkcolor());
                        detailsTv.setTextColor(fontColor);
                        detailsTv.setLinkTextColor(fontColor);
                    }
                }
            }
        }

        /**
         * Runs on every bind so the click listener always refers to the vendor currently shown.
         */
        private void buildLegalButton(TCVendor vendor) {
            detailsTv.setVisibility(View.VISIBLE);
            // Prefers the vendors section's drop-down label and falls back to the generic detail
            // button label when it is null.
            String detailsString = uiManager.getPrivacyJson().getTexts().getVendors().getDropDownButton() != null ?
                    uiManager.getPrivacyJson().getTexts().getVendors().getDropDownButton() : uiManager.getPrivacyJson().getTexts().getGeneric().getDetailButton();
            SpannableString content = new SpannableString(detailsString);
            // The underline span covers the whole label, from 0 to its length.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            detailsTv.setText(content);
            detailsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The expanded flag lives on the vendor model, so it survives view recycling.
                    // The index is looked up at click time, not at bind time, because opening or
                    // closing drop-downs moves later vendors. indexOf returns -1 if the vendor is
                    // no longer in the list.
                    vendor.setDetailsShown(!vendor.isDetailsShown());
                    if (vendor.isDetailsShown()) {
                        int index = elements.indexOf(vendor);
                        uiManager.showDropDown(vendor, index);
                    } else {
                        int index = elements.indexOf(vendor);
                        uiManager.hideDropDown(vendor, index);
                    }
                }
            });
        }

        @Override
        void bindItem(TCSettingsViewElement elementModel) {
            // Only the three vendor view types reach this holder, so the element is always a
            // TCVendor subclass.
            this.vendor = (TCVendor) elementModel;
            // The listener from the previous bind is still attached here, so this setChecked can
            // fire it; the isPressed guard below makes that programmatic change a no-op.
            this.consentSwitch.setChecked(vendor.isConsentSwitchChecked());
            consentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only user-driven toggles are reported; changes made by setChecked during
                    // binding are ignored.
                    if (consentSwitch.isPressed()) {
                        uiManager.setVendorConsentState(isChecked, vendor);
                    }
                }
            });
            buildLegalButton(this.vendor);
            this.titleTv.setText(this.vendor.getName());
            // The switch label is the same generic consent text for every vendor.
            this.consentLabelTv.setText(uiManager.getPrivacyJson().getTexts().getGeneric().getConsentDef());
        }
    }

    /**
     * Plain text row whose rendering depends on the element's view style.
     */
    class SimpleLabelViewHolder extends TCViewHolder {

        private final TextView tv;

        SimpleLabelViewHolder(View itemView) {
            super(itemView);
            this.tv = itemView.findViewById(R.id.simple_label_text);
            bindCustomisation(customisation);
        }

        private void bindCustomisation(Customisation customisation) {
            if (customisation != null) {
                if (customisation.getContent() != null) {
                    if (customisation.getContent().getBackgroundcolor() != null) {
                        int bg = Color.parseColor(customisation.getContent().getBackgroundcolor());
                        tv.setBackgroundColor(bg);
                    }
                    if (customisation.getContent().getFontcolor() != null) {
                        int fontColor = Color.parseColor(customisation.getContent().getFontcolor());
                        tv.setTextColor(fontColor);
                    }
                }
            }
        }

        @Override
        void bindItem(TCSettingsViewElement elementModel) {
            TCSimpleLabelElement elm = (TCSimpleLabelElement) elementModel;
            // Style 1 is wrapped in <b> and parsed as HTML, style 2 turns on web-URL
            // linkification, and any other value sets the text as is.
            if (elm.getViewStyle() == 1) {
                tv.setText(Html.fromHtml("<b>" + elm.getText() + "</b>"));
            } else if (elm.getViewStyle() == 2) {
                tv.setAutoLinkMask(Linkify.WEB_URLS);
                tv.setText(elm.getText());
            } else {
                tv.setText(elm.getText());
            }
        }
    }

    /**
     * Section header row; its name is always shown in bold through HTML.
     */
    class HeaderLabelViewHolder extends TCViewHolder {

        private final TextView tv;

        HeaderLabelViewHolder(View itemView) {
            super(itemView);
            this.tv = itemView.findViewById(R.id.category_name_tv);
            bindCustomisation(customisation);
        }

        private void bindCustomisation(Customisation customisation) {
            if (customisation != null) {
                if (customisation.getContent() != null) {
                    if (customisation.getContent().getBackgroundcolor() != null) {
                        int bg = Color.parseColor(customisation.getContent().getBackgroundcolor());
                        tv.setBackgroundColor(bg);
                    }
                    if (customisation.getContent().getFontcolor() != null) {
                        int fontColor = Color.parseColor(customisation.getContent().getFontcolor());
                        tv.setTextColor(fontColor);
                    }
                }
            }
        }

        @Override
        void bindItem(TCSettingsViewElement elementModel) {
            TCHeaderElement elm = (TCHeaderElement) elementModel;
            tv.setText(Html.fromHtml("<b>" + elm.getName() + "</b>"));
        }
    }

    /**
     * Expanded details for the vendor carried by a TCVendorDropDownViewElement: the privacy policy
     * link, an optional legitimate-interest claim link, and a text block of purposes, features and
     * storage facts.
     */
    private class VendorDropDownViewHolder extends TCViewHolder {

        private final TextView vendorPurposesTv;
        private final TextView policyLinkTv;
        private final TextView legIntClaim_tv;
        private final TextView legIntClaimLabel;
        private final TextView policyLinkLabel;
        private TCVendor vendor;

        public VendorDropDownViewHolder(View itemView) {
            super(itemView);
            this.vendorPurposesTv = itemView.findViewById(R.id.vendor_purposes_tv);
            this.policyLinkTv = itemView.findViewById(R.id.vendor_link_tv);
            this.legIntClaim_tv = itemView.findViewById(R.id.vendor_legIntClaim_tv);
            this.policyLinkLabel = itemView.findViewById(R.id.vendor_link_label);
            this.legIntClaimLabel = itemView.findViewById(R.id.vendor_legIntClaim_label);
            bindCustomisation();
        }

        /**
         * The text view is cleared first because appended text would otherwise build up on
         * recycled holders. The vendor kind picks the branch: custom vendors list their custom
         * categories, IAB vendors list their IAB sections, and anything else is cast to
         * GoogleVendor and lists its domains.
         */
        private void appendVendorCategoriesToTv(TCVendor vendor) {
            vendorPurposesTv.setText("");
            if (vendor.isCustomVendor()) {
                TCCustomVendor customVendor = (TCCustomVendor) vendor;
                List<TCCustomCategory> categories = uiManager.getCustomCategoriesByVendor(customVendor);
                if (!categories.isEmpty()) {
                    // The purposes title is shown above custom categories only when IAB mode is
                    // enabled.
                    if (TCConsent.getInstance().enableIAB) {
                        String title_purpose = uiManager.getPrivacyJson().getTexts().getOthers().getTitle_purpose();
                        vendorPurposesTv.append(Html.fromHtml("<b>" + title_purpose + "</b>" + "<br>" + ""));
                    }
                    // Each entry becomes one line such as "• Analytics.\n".
                    for (TCCustomCategory category : categories)
                        vendorPurposesTv.append("\u2022 " + category.getName() + ".\n");
                }
            } else if (vendor instanceof IABVendor) {
                IABVendor iabVendor = (IABVendor) vendor;
                // Section headings come from the generic texts and are fetched once, before the
                // six sections are appended.
                String pd = uiManager.getPrivacyJson().getTexts().getGeneric().getPurposeDef();
                String spd = uiManager.getPrivacyJson().getTexts().getGeneric().getSpecialPurposeDef();
                String fd = uiManager.getPrivacyJson().getTexts().getGeneric().getFeatureDef();
                String sfd = uiManager.getPrivacyJson().getTexts().getGeneric().getSpecialFeatureDef();
                String lipd = uiManager.getPrivacyJson().getTexts().getGeneric().getLegIntPurposeDef();
                String dcd = uiManager.getPrivacyJson().getTexts().getGeneric().getDataCategoriesDef();
                // Sections are appended in a fixed order (purposes, special purposes, features,
                // special features, legitimate-interest purposes, data categories). Each has a
                // bold heading and bullet lines, and a section with no entries is left out
                // entirely.
                List<IABPurpose> purposes = uiManager.getPurposesByVendor(iabVendor);
                if (!purposes.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>" + pd + "</b>" + "<br>" + ""));
                    // Purpose lines carry a retention suffix from evaluateDataRetention, e.g. "•
                    // Name (1 month, 15 day)." with the unit words taken from the generic texts,
                    // or no suffix when no retention is known.
                    for (IABPurpose purpose : purposes)
                        vendorPurposesTv.append("\u2022 " + purpose.getName() + evaluateDataRetention(iabVendor, purpose, uiManager.getPrivacyJson().getTexts().getGeneric()) + ".\n");
                }
                List<IABSpecialPurpose> specialPurposes = uiManager.getSpecialPurposesByVendor(iabVendor);
                if (!specialPurposes.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>" + spd + "</b>" + "<br>" + ""));
                    for (IABSpecialPurpose purpose : specialPurposes)
                        vendorPurposesTv.append("\u2022 " + purpose.getName() + evaluateDataRetention(iabVendor, purpose, uiManager.getPrivacyJson().getTexts().getGeneric()) + ".\n");
                }
                List<IABFeature> features = uiManager.getFeaturesByVendor(iabVendor);
                if (!features.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>" + fd + "</b>" + "<br>" + ""));
                    for (IABFeature feature : features)
                        vendorPurposesTv.append("\u2022 " + feature.getName() + ".\n");
                }
                List<IABSpecialFeature> specialFeatures = uiManager.getSpecialFeatureByVendor(iabVendor);
                if (!specialFeatures.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>" + sfd + "</b>" + "<br>" + ""));
                    for (IABSpecialFeature specialFeature : specialFeatures)
                        vendorPurposesTv.append("\u2022 " + specialFeature.getName() + ".\n");
                }
                List<IABPurpose> legIntPurposes = uiManager.getLegInterestsByVendor(iabVendor);
                if (!legIntPurposes.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>" + lipd + "</b>" + "<br>" + ""));
                    for (IABPurpose legIntPurpose : legIntPurposes)
                        vendorPurposesTv.append("\u2022 " + legIntPurpose.getName() + ".\n");
                }
                List<IABDataCategory> dataCategories = uiManager.getDataCategoriesByVendor(iabVendor);
                if (!dataCategories.isEmpty()) {
                    vendorPurposesTv.append(Html.fromHtml("<b>" + dcd + "</b>" + "<br>" + ""));
                    for (IABDataCategory dataCategory : dataCategories)
                        vendorPurposesTv.append("\u2022 " + dataCategory.getName() + ".\n");
                }
                // The device storage block appears only when the vendors texts define a cookies
                // label.
                Vendors vendorsTextsFromJson = uiManager.getPrivacyJson().getTexts().getVendors();
                if (vendorsTextsFromJson.getDeviceStorageCookies() != null) {
                    // A null cookie max age counts as 0, meaning the vendor uses no cookies.
                    long cookieMaxAgeSeconds = iabVendor.getCookieMaxAgeSeconds() != null ? iabVendor.getCookieMaxAgeSeconds() : 0;
                    // Non-cookie access is a string compared with "true", so any other value
                    // counts as false. The bold title is written only when at least one storage
                    // kind applies.
                    if (cookieMaxAgeSeconds > 0 || iabVendor.getUsesNonCookieAccess().equals("true"))
                        vendorPurposesTv.append(Html.fromHtml("<b>" + vendorsTextsFromJson.getDeviceStorageTitle() + " " + "</b>"));
                    if (cookieMaxAgeSeconds > 0)
                        vendorPurposesTv.append(vendorsTextsFromJson.getDeviceStorageCookies());
                    // Produces "cookies", "other" or "cookies, other" depending on which storage
                    // kinds the vendor uses.
                    if (iabVendor.getUsesNonCookieAccess().equals("true")) {
                        if (cookieMaxAgeSeconds > 0)
                            vendorPurposesTv.append(", ");
                        vendorPurposesTv.append(vendorsTextsFromJson.getDeviceStorageOther());
                    }
                    if (cookieMaxAgeSeconds > 0 || iabVendor.getUsesNonCookieAccess().equals("true"))
                        vendorPurposesTv.append("\n");
                    // Lifetime line, e.g. 90061 seconds is rendered by getAgeString as one day,
                    // one hour and the raw seconds.
                    if (cookieMaxAgeSeconds > 0) {
                        vendorPurposesTv.append(Html.fromHtml("<b>" + vendorsTextsFromJson.getDeviceStorageCookieLifetime() + " " + "</b>"));
                        vendorPurposesTv.append(getAgeString(cookieMaxAgeSeconds) + "\n");
                    }
                }
            } else {
                // Anything that is neither a custom vendor nor an IABVendor is assumed to be a
                // GoogleVendor; any other TCVendor would throw a ClassCastException here.
                List<String> domains = ((GoogleVendor) vendor).getDomains();

                // A null or empty domain list adds nothing, leaving the text view empty after the
                // reset above.
                if (domains != null && !domains.isEmpty()) {
                    String domainsText = uiManager.getPrivacyJson().getTexts().getVendors().getDomainsDef();
                    vendorPurposesTv.append(Html.fromHtml("<b>" + domainsText + " " + "</b>" + " :" + "<br>" + ""));
                    for (String s : domains) {
                        // Each domain goes through Html.fromHtml, so the <br> ends its bullet
                        // line.
                        vendorPurposesTv.append(Html.fromHtml("\u2022 " + s + "<br>"));
                    }
                }

            }
        }

        /**
         * The background of the whole row is recoloured, unlike the consent row, which splits
         * stroke and fill across two containers.
         */
        private void bindCustomisation() {
            if (customisation != null) {
                GradientDrawable gd = (GradientDrawable) itemView.getBackground();
                gd.mutate();

                if (customisation.getContent() != null) {
                    if (customisation.getContent().getFontcolor() != null) {
                        int fontColor = Color.parseColor(customisation.getContent().getFontcolor());
                        policyLinkLabel.setTextColor(fontColor);
                        legIntClaimLabel.setTextColor(fontColor);
                        vendorPurposesTv.setTextColor(fontColor);
                    }

                    if (customisation.getContent().getBackgroundcolor() != null) {
                        gd.setColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
                        gd.invalidateSelf();
                    }

                    if (customisation.getContent().getBordercolor() != null) {
                        gd.setStroke(3, Color.parseColor(customisation.getContent().getBordercolor()));
                        gd.invalidateSelf();
                    }

                }

                // Link colour applies to the two URL values; their labels take the content font
                // colour instead.
                if (customisation.getButton() != null) {
                    if (customisation.getButton().getLinkcolor() != null) {
                        int fontColor = Color.parseColor(customisation.getButton().getLinkcolor());
                        policyLinkTv.setTextColor(fontColor);
                        policyLinkTv.setLinkTextColor(fontColor);

                        legIntClaim_tv.setTextColor(fontColor);
                        legIntClaim_tv.setLinkTextColor(fontColor);
                    }
                }
            }
        }

        /**
         * Splits a day count into 30-day months and leftover days, e.g. 45 gives " (1 month, 15
         * day)" with the unit words from the generic texts. Callers pass only non-null counts,
         * since days is unboxed here.
         */
        private String daysToString(Integer days, Generic genericTexts) {
            int rest = (days % 30);
            return " (" + days / 30 + " " + genericTexts.getMonth() + ", " + rest + " " + genericTexts.getDay() + ")";
        }

        /**
         * Looks the category id up as a string key in the vendor's purpose or special-purpose
         * retention map, falls back to the standard retention, and returns "" when neither exists.
         * Example: with purposes {"1": 45} and standard retention 400, purpose 1 gives " (1 month,
         * 15 day)" and purpose 2 gives " (13 month, 10 day)".
         */
        private String evaluateDataRetention(IABVendor vendor, TCCategory category, Generic genericTexts) {
            IABVendor.DataRetention dataRetention = vendor.getDataRetention();
            Integer days = null;
            String dataRetentionString = "";
            if (dataRetention != null) {
                if (category instanceof IABPurpose) {
                    if (dataRetention.getPurposes() != null)
                        days = dataRetention.getPurposes().get(category.getId().toString());
                } else if (category instanceof IABSpecialPurpose) {
                    if (dataRetention.getSpecialPurposes() != null)
                        days = dataRetention.getSpecialPurposes().get(category.getId().toString());
                }

                if (days != null)
                    dataRetentionString = daysToString(days, genericTexts);
                else {
                    if (dataRetention.getStdRetention() != null) {
                        days = dataRetention.getStdRetention();
                        dataRetentionString = daysToString(days, genericTexts);
                    }
                }
            }
            return dataRetentionString;
        }

        /**
         * Reads the vendor field, so it must run after bindItem assigns it. An entry matching the
         * consent language wins at once, otherwise the last "en" entry, otherwise the first entry.
         * For example, with [fr, en, de] the language "de" gives de and "it" gives en; with [fr,
         * de], "it" gives fr. A null or empty list gives "".
         */
        private String evaluateLegIntClaim() {
            String url = "";
            List<TCVendor.IABVendorPolicyURL> policyURLList = vendor.getUrls();

            if (policyURLList != null && !policyURLList.isEmpty()) {
                url = policyURLList.get(0).legIntClaim;
                for (TCVendor.IABVendorPolicyURL policyURL : policyURLList) {
                    if (policyURL.langId.equals(TCConsent.getInstance().consentLanguage)) {
                        return policyURL.legIntClaim;
                    } else if (policyURL.langId.equals("en")) {
                        url = policyURL.legIntClaim;
                    }
                }
            }
            return url;
        }

        /**
         * A direct policy URL on the vendor takes precedence; otherwise the privacy URL is chosen
         * by the same language rules as evaluateLegIntClaim.
         */
        private String evaluateUrl() {
            if (vendor.getPolicyUrl() != null)
                return vendor.getPolicyUrl();

            String url = "";
            List<TCVendor.IABVendorPolicyURL> policyURLList = vendor.getUrls();

            if (policyURLList != null && !policyURLList.isEmpty()) {
                url = policyURLList.get(0).privacy;
                for (TCVendor.IABVendorPolicyURL policyURL : policyURLList) {
                    if (policyURL.langId.equals(TCConsent.getInstance().consentLanguage)) {
                        return policyURL.privacy;
                    } else if (policyURL.langId.equals("en")) {
                        url = policyURL.privacy;
                    }
                }
            }
            return url;
        }

        @Override
        void bindItem(TCSettingsViewElement elementModel) {
            // The vendor must be assigned before evaluateUrl and evaluateLegIntClaim run, since
            // both read this field.
            this.vendor = ((TCVendorDropDownViewElement) elementModel).vendor;
            this.policyLinkLabel.setText(Html.fromHtml("<b>" + uiManager.getPrivacyJson().getTexts().getVendors().getPrivacyPolicyText() + "</b>"));
            this.legIntClaimLabel.setText(Html.fromHtml("<b>" + uiManager.getPrivacyJson().getTexts().getVendors().getLegIntClaimTitle() + "</b>"));
            // The policy link is always shown, even when no URL was found and the text is empty.
            String vendorUrl = evaluateUrl();
            this.policyLinkTv.setText(vendorUrl);

            String vecdorLegIntClaimUrl = evaluateLegIntClaim();
            // The claim label and its value are shown or hidden together, hidden when no non-empty
            // URL exists.
            if (vecdorLegIntClaimUrl != null && !vecdorLegIntClaimUrl.isEmpty()) {
                this.legIntClaim_tv.setVisibility(View.VISIBLE);
                this.legIntClaim_tv.setText(vecdorLegIntClaimUrl);
                this.legIntClaimLabel.setVisibility(View.VISIBLE);
            } else {
                this.legIntClaim_tv.setVisibility(View.GONE);
                this.legIntClaimLabel.setVisibility(View.GONE);
            }
            // Category text is rebuilt from scratch on every bind.
            appendVendorCategoriesToTv(vendor);
        }

        /**
         * Formats seconds as 30-day months, days and whole hours, skipping zero units, then always
         * appends the raw seconds. E.g. 90061 gives "1 <day> 1 <hours> (90061 <seconds>)." and
         * 2678400 gives "1 <month> 1 <day> (2678400 <seconds>).", where the words come from the
         * generic texts.
         */
        String getAgeString(long seconds) {
            long dayInSeconds = 86400;
            long dayCount = seconds / dayInSeconds;
            int months = (int) (dayCount / 30);
            // Days left after removing whole 30-day months, e.g. 31 days gives months 1 and days
            // 1.
            dayCount = seconds / dayInSeconds - months * 30;
            int days = (int) dayCount;
            // remaining hours within the last, incomplete day
            int hours = (int) ((seconds % dayInSeconds) / 3600);
            Generic generic = uiManager.getPrivacyJson().getTexts().getGeneric();
            String ageString = "";

            if (months > 0) {
                ageString = ageString + months + " " + generic.getMonth() + " ";
            }
            if (days > 0) {
                ageString = ageString + days + " " + generic.getDay() + " ";
            }
            if (hours > 0) {
                ageString = ageString + hours + " " + generic.getHours() + " ";
            }

            // The raw seconds are always appended, so a value under one hour still produces text,
            // e.g. "(59 <seconds>).".
            ageString = ageString + "(" + seconds + " " + generic.getSeconds() + ").";
            return ageString;
        }
    }

    /**
     * Shows a vendor's formatted disclosures under a heading taken from the vendors texts.
     */
    private class DomainsDropDownViewHolder extends TCViewHolder {

        private final TextView tv;
        private final TextView header;

        DomainsDropDownViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.disclosures_label_text);
            header = itemView.findViewById(R.id.disclosures_header_text);
            bindCustomisation(customisation);
        }

        private void bindCustomisation(Customisation customisation) {

            // The background is cast and mutated even when there is no customisation, so this
            // layout's background must be a GradientDrawable.
            GradientDrawable gd = (GradientDrawable) itemView.getBackground();
            gd.mutate();

            if (customisation != null) {
                if (customisation.getContent() != null) {
                    if (customisation.getContent().getBackgroundcolor() != null) {
                        gd.setColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
                        gd.invalidateSelf();
                    }

                    if (customisation.getContent().getFontcolor() != null) {
                        int fontColor = Color.parseColor(customisation.getContent().getFontcolor());
                        tv.setTextColor(fontColor);
                        header.setTextColor(fontColor);
                    }

                    if (customisation.getContent().getBordercolor() != null) {
                        gd.setStroke(3, Color.parseColor(customisation.getContent().getBordercolor()));
                        gd.invalidateSelf();
                    }

                }
            }
        }

        /**
         * Each level of the texts is null-checked; if the domains heading is missing, the header
         * keeps whatever text it already had.
         */
        private void setHeaderText() {
            if (uiManager.getPrivacyJson().getTexts() != null && null != uiManager.getPrivacyJson().getTexts().getVendors()) {
                if (uiManager.getPrivacyJson().getTexts().getVendors().getDomainsDef() != null) {

                    String domainsDef = uiManager.getPrivacyJson().getTexts().getVendors().getDomainsDef();
                    header.setText(domainsDef);

                }
            }
        }

        @Override
        void bindItem(TCSettingsViewElement elementModel) {
            TCVendorDisclosuresViewElement elm = (TCVendorDisclosuresViewElement) elementModel;
            setHeaderText();
            // Disclosure text comes already formatted from the vendor's disclosures object.
            tv.setText(elm.getVendor().getDisclosures().getDisclosuresFormatted());

        }
    }
}
