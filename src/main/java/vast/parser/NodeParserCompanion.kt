/*
 * Declares an empty class with no members, fields or behavior.
 */
package vast.parser

class NodeParserCompanion
