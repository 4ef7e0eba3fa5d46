/*
 * Adds no members to SearchBarListener, whose methods SearchBarViewModel forwards to it.
 */
package app.playbar

import app.tv.ext.SearchBarListener

interface SearchListener : SearchBarListener
