/*
 * Holds a host name and a timeout; the no-argument constructor fills both from the companion
 * defaults, and DynamicHostManager overwrites them after it picks a host.
 */
package com.renvolia.framework.utils.dynamichost

class DynamicHost {

    companion object {
        private val DEFAULT_HOST_NAME = "apps1.hosts.example"
        private val DEFAULT_TIMEOUT = 30
    }

    var timeout: Int
    var hostName: String

    constructor() {
        timeout = DEFAULT_TIMEOUT
        hostName = DEFAULT_HOST_NAME
    }

    constructor(hostName: String, defaultTimeout: Int) {
        this.hostName = hostName
        this.timeout = defaultTimeout
    }
}
