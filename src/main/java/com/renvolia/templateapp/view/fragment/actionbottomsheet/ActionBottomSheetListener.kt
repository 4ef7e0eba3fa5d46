/*
 * Declares an empty listener interface that newInstance accepts for the sheet; it has no
 * callbacks.
 */
package com.renvolia.templateapp.view.fragment.actionbottomsheet

interface ActionBottomSheetListener {
}
