/*
 * Empty abstract base that provider configs extend to meet AnalyticsProviderBase's bound.
 */
package com.renvolia.framework.base.analytics

abstract class ProviderConfig {

}
