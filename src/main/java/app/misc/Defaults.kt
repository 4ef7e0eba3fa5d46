/*
 * Declares the class Defaults, which has no members, state or behavior.
 */
package app.misc

class Defaults
