// Stand-in for the Commanders Act consent SDK's privacy.json "information" model (the SDK is not served by
// the registry): the version of the privacy setup.
package com.zentatix.lib.consent.models.json.privacy;

public class Information {

    private Integer version;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
