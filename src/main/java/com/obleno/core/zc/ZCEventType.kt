package com.obleno.core.zc

/**
 * Why a ZC listener is called: the first delivery after start (or reinit), or any later one.
 */
enum class ZCEventType {
    INITIALIZED,
    UPDATED
}
