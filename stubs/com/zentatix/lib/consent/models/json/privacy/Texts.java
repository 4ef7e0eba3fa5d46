// Stand-in for the Commanders Act consent SDK's privacy.json "texts" model (the SDK is not served by the
// registry): the generic button texts and the pop-up texts.
package com.zentatix.lib.consent.models.json.privacy;

public class Texts {

    private Generic generic;
    private Popup popup;

    public Generic getGeneric() {
        return generic;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setGeneric(Generic generic) {
        this.generic = generic;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    public static class Popup {
        private String title;
        private String content;
        private String purposeTitle;
        private String specialPurposeTitle;
        private String featureTitle;
        private String specialFeatureTitle;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPurposeTitle() {
            return purposeTitle;
        }

        public String getSpecialPurposeTitle() {
            return specialPurposeTitle;
        }

        public String getFeatureTitle() {
            return featureTitle;
        }

        public String getSpecialFeatureTitle() {
            return specialFeatureTitle;
        }
    }
}
