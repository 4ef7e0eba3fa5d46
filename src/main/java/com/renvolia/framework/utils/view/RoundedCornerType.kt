/*
 * Names three corner sets: all corners, the top pair, or the bottom pair.
 */
package com.renvolia.framework.utils.view

enum class RoundedCornerType {
  ALL_CORNERS, TOP_CORNERS, BOTTOM_CORNERS
}
