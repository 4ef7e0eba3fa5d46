/*
 * Open, empty base that service configs extend to satisfy AnalyticsBase's bound.
 */
package com.renvolia.framework.base.analytics

open class AnalyticsConfig {

}
