/*
 * Immutable data class pairing a name with a boolean value, compared by both.
 */
package app.gate

data class GateKeeper(val name: String, val value: Boolean)
