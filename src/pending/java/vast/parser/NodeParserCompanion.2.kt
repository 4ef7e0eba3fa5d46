package vast.parser

/**
 * Empty marker class with no members or behaviour.
 */
internal class NodeParserCompanion
