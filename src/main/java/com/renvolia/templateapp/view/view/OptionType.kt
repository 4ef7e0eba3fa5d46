/*
 * Lists the kinds of action an ActionItem can carry, covering sharing, contact options, download
 * control, playback and opening links.
 */
package com.renvolia.templateapp.view.view

import action.model.ActionItem

enum class OptionType : ActionItem.ActionType {
    SHARE,
    LIKE,
    CALL_US,
    TEXT_US,
    EMAIL_US,
    RECORD_MESSAGE,
    WHATS_APP,
    MORE,
    MORE_INFO,
    START_DOWNLOAD,
    CANCEL_DOWNLOAD,
    DELETE_DOWNLOAD,
    PLAY,
    SET_AS_DEFAULT_STATION,
    OPEN_LINK_EXTERNAL,
    OPEN_WEBSITE
}
