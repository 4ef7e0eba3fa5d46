/*
 * Contract that gives each player message type a numeric id.
 */
package com.renvolia.framework.base.wearable.player

interface PlayerMessageId {

  val id: Int

}
