// Stand-in for the Commanders Act consent SDK's privacy.json "components" model (the SDK is not served by
// the registry): the order of the pop-up's buttons ("AcceptAll", "RefuseAll", "Detail").
package com.zentatix.lib.consent.models.json.privacy;

import java.util.List;

public class Components {

    private List<String> firstLayerButton;

    public List<String> getFirstLayerButton() {
        return firstLayerButton;
    }

    public void setFirstLayerButton(List<String> firstLayerButton) {
        this.firstLayerButton = firstLayerButton;
    }
}
