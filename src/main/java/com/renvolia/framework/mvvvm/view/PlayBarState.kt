/*
 * UNKNOWN, COLLAPSED and EXPANDED are the only values this enum defines.
 */
package com.renvolia.framework.mvvvm.view

enum class PlayBarState { UNKNOWN, COLLAPSED, EXPANDED }
