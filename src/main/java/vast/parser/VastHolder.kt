/*
 * Declares an empty class with no members, state or behavior.
 */
package vast.parser

class VastHolder
