// Stand-in for the Adobe Experience SDK MobilePrivacyStatus (com.adobe.marketing.mobile:core), not served.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus { OPT_IN, OPT_OUT, UNKNOWN }
