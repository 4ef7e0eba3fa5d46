/*
 * Collects fields for a location report in a ReportBuilder and sends it as both a maintenance
 * event and an operation event. The Builder fills in the transaction id, package, app version and
 * API name. The reporter it builds holds that same ReportBuilder object, so later result and error
 * calls change the same fields that were filled in.
 */
package report;

import appinfo.AppInfoUtil;

import com.huawei.hms.location.api.request.BaseLocationReq;
import com.huawei.location.lite.common.report.ReportBuilder;

/**
 * Location report class
 */
public class LocationReporter {

    private ReportBuilder report;

    public static class Builder {
        private ReportBuilder reportBuilder;

        public Builder() {
            this.reportBuilder = new ReportBuilder();
        }

        public Builder withRequest(BaseLocationReq request) {
            // A null request leaves the transaction id, package and app version unset instead of
            // failing.
            if (request != null) {
                this.reportBuilder.setTransactionID(request.getLocTransactionId());
                this.reportBuilder.setPackage(request.getPackageName());
                // The app version code is looked up by the request's package name and stored as
                // text.
                this.reportBuilder.setCpAppVersion(
                        String.valueOf(AppInfoUtil.getThirdAppVersionCode(request.getPackageName())));
            }
            return this;
        }

        public Builder withApiName(String apiName) {
            this.reportBuilder.setApiName(apiName);
            return this;
        }

        public LocationReporter build() {
            // Each call passes the same ReportBuilder, so two reporters from one Builder would
            // share and overwrite its state.
            return new LocationReporter(this.reportBuilder);
        }
    }

    public LocationReporter(ReportBuilder reportBuilder) {
        this.report = reportBuilder;
    }

    // reports the result with its cost time, then resets the call time
    public void reportResult(String resultDesc) {
        this.report.setResult(resultDesc);
        // Cost time is set before sending, so both events carry it.
        this.report.setCostTime();
        com.huawei.location.lite.common.report.a_2.getInstance().onMaintEvent(this.report);
        com.huawei.location.lite.common.report.a_2.getInstance().onOperationEvent(this.report);
        this.report.setCallTime();
    }

    // reports the error code with its cost time
    public void reportError(String errorCode) {
        // Unlike reportResult, this leaves the call time as it is after sending.
        this.report.setErrorCode(errorCode);
        this.report.setCostTime();
        com.huawei.location.lite.common.report.a_2.getInstance().onMaintEvent(this.report);
        com.huawei.location.lite.common.report.a_2.getInstance().onOperationEvent(this.report);
    }
}
