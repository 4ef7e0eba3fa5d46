package com.ad.core.adManager

import com.ad.core.adBaseManager.AdBaseManagerListener

/**
 * The listener an [AdManager] takes: told of the manager's events like any base manager listener.
 */
interface AdManagerListener : AdBaseManagerListener
