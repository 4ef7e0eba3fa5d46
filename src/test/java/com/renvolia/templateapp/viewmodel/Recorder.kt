/*
 * Builds JDK dynamic proxies for interfaces and logs each call in order into calls. All fakes made
 * by one Recorder share that list, so a test can see calls across several fakes and then filter
 * them by method name.
 */
package com.renvolia.templateapp.viewmodel

import java.lang.reflect.Proxy

/**
 * Stands in for an interface a view model talks to (a screen's view, the page navigator, a player)
 * and writes down each call with its arguments; primitives answer their zero value, objects null,
 * unless [answers] gives a value for the method's name.
 */
class Recorder(private val answers: Map<String, Any?> = emptyMap()) {
    val calls = ArrayList<Pair<String, List<Any?>>>()

    fun named(name: String) = calls.filter { it.first == name }.map { it.second }

    /**
     * Reified shortcut, so a caller writes fake<PageNavigator>() instead of passing a Class.
     */
    inline fun <reified T> fake(): T = make(T::class.java)

    /**
     * equals, hashCode and toString are answered by identity and never logged, so using a fake as
     * a map key or in a message adds no entries. Proxy.newProxyInstance only accepts interfaces.
     */
    fun <T> make(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
        when (m.name) {
            "equals" -> if (m.parameterCount == 1) proxy === args[0] else false
            "hashCode" -> if (m.parameterCount == 0) System.identityHashCode(proxy) else 0
            "toString" -> if (m.parameterCount == 0) "Recorder(${type.simpleName})" else null
            else -> {
                // A call with no arguments arrives with args as null and is logged with an empty
                // list.
                calls.add(m.name to (args?.toList() ?: emptyList()))
                if (answers.containsKey(m.name)) answers[m.name] else zero(m.returnType)
            }
        }
    })

    /**
     * A null returned for a primitive return type would throw when the proxy unboxes it, so each
     * primitive type gets its zero value.
     */
    private fun zero(t: Class<*>): Any? = when (t) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        Character.TYPE -> '\u0000'
        else -> null
    }
}
