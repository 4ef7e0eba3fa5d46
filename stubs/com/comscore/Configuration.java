// Stand-in for comScore's Configuration (com.comscore:android-analytics), not served: holds the
// publisher clients added to it.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {

    private final List<PublisherConfiguration> clients = new ArrayList<>();

    Configuration() {
    }

    public void addClient(PublisherConfiguration client) {
        clients.add(client);
    }
}
