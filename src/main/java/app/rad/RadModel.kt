/*
 * Data class wrapping one string-keyed map, whose contents drive its equality and hashing.
 */
package app.rad

data class RadModel(val remoteAudioData: Map<String, Any>)
