/*
 * Named metric that adds values of type T, with or without string attributes.
 */
package metrics

interface Instrument<T> {
    val name: String
    fun add(value: T)
    fun add(value: T, attributes: Map<String, String>)
}
