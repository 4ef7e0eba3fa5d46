/*
 * Named metric that takes a value of type T, with or without string attributes.
 */
package metrics

interface Gauge<T> {
    val name: String
    fun set(value: T)
    fun set(value: T, attributes: Map<String, String>)
}
