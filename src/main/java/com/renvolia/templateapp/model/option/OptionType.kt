/*
 * Lists option kinds as constants usable wherever ActionItem.ActionType is expected.
 */
package com.renvolia.templateapp.model.option

import action.model.ActionItem

enum class OptionType : ActionItem.ActionType {
  SHARE,
  LIKE,
  CALL_US,
  TEXT_US,
  EMAIL_US,
  RECORD_MESSAGE,
  WHATS_APP,
  MORE

}
