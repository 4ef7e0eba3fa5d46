/*
 * Event builder identified by the event id crypto; everything else comes from EventBuilder.
 */
package credential;

import report.EventBuilder;

public class CryptoEvent extends EventBuilder {
    @Override
    public String getEventId() {
        return "crypto";
    }
}
