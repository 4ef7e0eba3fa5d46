// Stand-in for Piano Analytics' Configuration (io.piano.android:analytics), which the registry
// does not serve: the collect domain and site id.
package io.piano.android.analytics;

public final class Configuration {

    private final String collectDomain;
    private final int site;

    private Configuration(String collectDomain, int site) {
        this.collectDomain = collectDomain;
        this.site = site;
    }

    public String getCollectDomain() {
        return collectDomain;
    }

    public int getSite() {
        return site;
    }

    public static final class Builder {
        private final String collectDomain;
        private final int site;

        public Builder(String collectDomain, int site) {
            this.collectDomain = collectDomain;
            this.site = site;
        }

        public Configuration build() {
            return new Configuration(collectDomain, site);
        }
    }
}
