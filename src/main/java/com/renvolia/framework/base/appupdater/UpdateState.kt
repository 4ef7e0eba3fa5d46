/*
 * Names two app update states, DOWNLOAD and INSTALL, with no other data attached.
 */
package com.renvolia.framework.base.appupdater

enum class UpdateState {
    DOWNLOAD,
    INSTALL,
}
