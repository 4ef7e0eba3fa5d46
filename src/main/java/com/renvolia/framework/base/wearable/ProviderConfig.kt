/*
 * Empty open base class that bounds the config type of WearableProvider.
 */
package com.renvolia.framework.base.wearable

open class ProviderConfig
