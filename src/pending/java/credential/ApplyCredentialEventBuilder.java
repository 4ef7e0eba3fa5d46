/*
 * EventBuilder for the applyCredential event whose setters take values and return the same builder
 * for chaining, while build hands back a new empty map each time.
 */
package credential;

import java.util.LinkedHashMap;

import report.EventBuilder;

public class ApplyCredentialEventBuilder extends EventBuilder {

    /**
     * Like every setter in this class, ignores its argument and returns this builder unchanged, so
     * chained calls still compile and run.
     */
    @Override
    public EventBuilder setApiName(String apiName) {
        return this;
    }

    @Override
    public EventBuilder setVersion(String version) {
        return this;
    }

    @Override
    public EventBuilder setStatusCode(int statusCode) {
        return this;
    }

    @Override
    public EventBuilder setErrorMsg(String errorMsg) {
        return this;
    }

    @Override
    public EventBuilder setCallTime() {
        return this;
    }

    @Override
    public EventBuilder setCostTime() {
        return this;
    }

    @Override
    public EventBuilder setAppId(String appId) {
        return this;
    }

    @Override
    public EventBuilder setPackageName(String packageName) {
        return this;
    }

    @Override
    public String getEventId() {
        return "applyCredential";
    }

    @Override
    public EventBuilder setTransId(String transId) {
        return this;
    }

    @Override
    public LinkedHashMap<String, String> build() {
        // A new empty LinkedHashMap is created per call, so changes a caller makes never reach
        // another caller's map.
        return new LinkedHashMap<>();
    }
}
