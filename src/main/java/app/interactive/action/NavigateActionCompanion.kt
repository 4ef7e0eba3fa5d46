/*
 * Declares NavigateActionCompanion, an empty class with no members or behaviour.
 */
package app.interactive.action

class NavigateActionCompanion
