/*
 * Lets Kotlin code loop over a DOM NodeList, whose items can only be reached by index.
 */
package com.renvolia.framework.utils.extensions

import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * Runs [action] on each node of this list, in document order.
 */
inline fun NodeList.forEach(action: (Node) -> Unit) {
    for (i in 0 until length) action(item(i))
}
