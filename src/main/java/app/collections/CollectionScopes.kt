/*
 * Utilities that merge collections into insertion-ordered sets and collect the non-null, non-empty
 * member scopes from a sequence.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

fun <T> concat(existing: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return existing

    if (existing == null) return collection

    // A LinkedHashSet is extended in place and returned, so anyone holding it sees the additions;
    // other collections are copied first. Duplicates collapse either way.
    return when (existing) {
        is LinkedHashSet<*> -> {
            (existing as LinkedHashSet<T>).addAll(collection)
            existing
        }
        else -> LinkedHashSet(existing).apply { addAll(collection) }
    }
}

fun listOfNonEmptyScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
    val result = SmartList<MemberScope>()
    for (scope in scopes) {
        // Skips nulls and MemberScope.Empty.
        if (scope != null && scope !== MemberScope.Empty.INSTANCE) {
            result.add(scope)
        }
    }
    return result
}
