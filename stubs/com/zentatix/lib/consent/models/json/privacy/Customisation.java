// Stand-in for the Commanders Act consent SDK's privacy.json "customisation" model (the SDK is not served by
// the registry): the colours of the privacy screens' content and buttons, as "#RRGGBB" strings (null: default).
package com.zentatix.lib.consent.models.json.privacy;

public class Customisation {

    private ButtonStyle button;
    private ContentStyle content;

    public ButtonStyle getButton() {
        return button;
    }

    public ContentStyle getContent() {
        return content;
    }

    public void setButton(ButtonStyle button) {
        this.button = button;
    }

    public void setContent(ContentStyle content) {
        this.content = content;
    }

    public static class ButtonStyle {
        private String backgroundcolor;
        private String fontcolor;
        private String disabledBackground;

        public String getBackgroundcolor() {
            return backgroundcolor;
        }

        public String getFontcolor() {
            return fontcolor;
        }

        public String getDisabledBackground() {
            return disabledBackground;
        }

        public void setBackgroundcolor(String backgroundcolor) {
            this.backgroundcolor = backgroundcolor;
        }

        public void setFontcolor(String fontcolor) {
            this.fontcolor = fontcolor;
        }

        public void setDisabledBackground(String disabledBackground) {
            this.disabledBackground = disabledBackground;
        }
    }

    public static class ContentStyle {
        private String backgroundcolor;

        public String getBackgroundcolor() {
            return backgroundcolor;
        }

        public void setBackgroundcolor(String backgroundcolor) {
            this.backgroundcolor = backgroundcolor;
        }
    }
}
