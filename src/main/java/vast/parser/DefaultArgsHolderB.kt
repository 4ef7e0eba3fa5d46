/*
 * Declares DefaultArgsHolderB as an empty class with no members or state.
 */
package vast.parser

class DefaultArgsHolderB
