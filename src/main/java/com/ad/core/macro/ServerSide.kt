/*
 * Maps each serving side to the integer the macro is filled with, 0 or 1.
 */
package com.ad.core.macro

/**
 * Value of the [SERVERSIDE] macro: who fires the request, the client itself (0) or a server on
 * behalf of a client (1).
 */
enum class ServerSide(val rawValue: Int) {
    CLIENT_WITHOUT_SERVER_INTERMEDIARY(0),
    SERVER_ON_BEHALF_OF_A_CLIENT(1),
}
