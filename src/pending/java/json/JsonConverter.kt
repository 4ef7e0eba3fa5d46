package json

import com.rudderstack.rudderjsonadapter.RudderTypeAdapter

/**
 * Abstract API to allow us to convert between JSON & Classes
 */
interface JsonConverter {

    /**
     * @param json  the JSON string to convert to the [resultClass]  object
     *
     * @return      the object generated from the given [json]
     *
     */
    fun <T> readJson(json: String, resultClass: Class<T>): T

    /**
     * @param json     the JSON string to convert to the [T]  object
     *
     * @param typeAdapter  the adapter describing the type [T]
     *
     * @return      the object generated from the given [json]
     *
     */
    fun <T> readJson(json: String, typeAdapter: RudderTypeAdapter<T>): T

    /**
     * @param map           the JSON map to convert to the [resultClass]  object
     *
     * @return              the object generated from the given [map]
     *
     */
    fun <T> readMap(map: Map<String, Any?>, resultClass: Class<T>): T

    /**
     * @param obj       the object to convert to JSON
     *
     * @return          the JSON generated from the given [obj]
     *
     */
    fun <T> writeToJson(obj: T): String

    /**
     * @param obj         the object to convert to JSON
     *
     * @param typeAdapter the adapter describing the type [T]
     *
     * @return            the JSON generated from the given [obj]
     *
     */
    fun <T> writeToJson(obj: T, typeAdapter: RudderTypeAdapter<T>): String

}
