/*
 * Defines the callback that reports one startup outcome, narrowing the generic status callback so
 * implementers receive a value of the Status enum below.
 */
package com.renvolia.framework.base.core.startup

import status.StatusCallback

interface AIMFrameworkStartupCallback: StatusCallback<AIMFrameworkStartupCallback.Status> {

    enum class Status {

        STATUS_NO_NETWORK,
        STATUS_NO_STATIONS,
        STATUS_NO_CONFIG,
        STATUS_OTA_UPDATE_AVAILABLE,
        STATUS_FORCE_UPDATE,
        STATUS_DISABLED,
        STATUS_INITIALISED,
        ALREADY_INITIALISED,
        STATUS_TIMEOUT,
        STATUS_UNEXPECTED_ERROR

    }

    override fun onCompleteWithStatus(status: Status)

}
