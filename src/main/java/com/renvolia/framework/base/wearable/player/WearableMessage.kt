/*
 * Pairs a numeric message id with its data encoded as a string.
 */
package com.renvolia.framework.base.wearable.player

interface WearableMessage {

  val messageId: Int

  val data: String

}
