/*
 * Empty class with no state or members; its only constructor takes no arguments.
 */
package app.holder

class EmptyConstructorHolder
