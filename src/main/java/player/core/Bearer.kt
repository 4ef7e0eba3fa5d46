/*
 * Describes one playable stream that can be marked failed, with an optional error code and
 * message.
 */
package player.core

interface Bearer {

    fun hasFailed(): Boolean

    fun setFailed(failed: Boolean, errorCode: Int? = null, errorMessage: String? = null)

    fun shouldPersistPlaybackPosition(): Boolean

    val errorCode: Int?

    val errorMessage: String?

}
