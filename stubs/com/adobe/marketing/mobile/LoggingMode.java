// Stand-in for the Adobe Experience SDK LoggingMode (com.adobe.marketing.mobile:core), not served.
package com.adobe.marketing.mobile;

public enum LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }
