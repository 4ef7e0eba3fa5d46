/*
 * Turns indices into a Kotlin metadata qualified-name table into slash-and-dot class names.
 * resolveNameParts starts at the given entry and follows parentQualifiedName links until it
 * reaches -1. At each entry it looks up the short name in the string table and prepends it to
 * either the package parts or the class parts, so both lists end up outermost first.
 * getQualifiedClassName and isLocalClassName each build on that walk.
 */
package app.metadata.names

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * A simple implementation of [NameResolver] interface whose data can be directly loaded from [ProtoBuf.StringTable]
 * and [ProtoBuf.QualifiedNameTable].
 */
class NameResolverImpl(
    private val strings: ProtoBuf.StringTable,
    private val qualifiedNames: ProtoBuf.QualifiedNameTable
) : NameResolver {

    private fun resolveNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()
        var isLocal = false
        var next = index

        while (next != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(next)
            val name = strings.getString(qualifiedName.shortName)
            when (qualifiedName.kind!!) {
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS -> classParts.addFirst(name)
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE -> packageParts.addFirst(name)
                // LOCAL entries join the class parts like CLASS entries, but they also mark the
                // whole name as local.
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    classParts.addFirst(name)
                    isLocal = true
                }
            }
            next = qualifiedName.parentQualifiedName
        }
        return Triple(packageParts, classParts, isLocal)
    }

    override fun getQualifiedClassName(index: Int): String {
        val (packageParts, classParts) = resolveNameParts(index)

        val packageName = packageParts.joinToString("/")
        val className = classParts.joinToString(".")
        // For example, Entry has parent Map (CLASS), which has parents collections and kotlin
        // (PACKAGE), giving kotlin/collections/Map.Entry. With no package parts the result is just
        // the dotted class chain.
        return if (packageParts.isNotEmpty()) "$packageName/$className" else className
    }

    override fun getString(index: Int): String = strings.getString(index)

    /**
     * Each call walks the chain again; no result is cached.
     */
    override fun isLocalClassName(index: Int) = resolveNameParts(index).third
}
