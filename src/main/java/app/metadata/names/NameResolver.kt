package app.metadata.names

/**
 * A class that resolves name indices in a metadata proto into actual names.
 */
interface NameResolver {
    /**
     * Returns a string at the given index in the string table of this name resolver.
     * It's caller's responsibility to guarantee that the given index is in bounds.
     */
    fun getString(index: Int): String

    /**
     * Builds a slash-separated package plus dot-separated class name from the qualified-name table
     * entry at index.
     */
    fun getQualifiedClassName(index: Int): String

    /**
     * True when any part in the entry's parent chain is of LOCAL kind.
     */
    fun isLocalClassName(index: Int): Boolean
}
