/*
 * Writes any value as a two-field object, its class name under CLASSNAME and its own JSON under
 * DATA, and reads such an object back by loading that class by name and letting the context parse
 * DATA as it, e.g. {"CLASSNAME":"a.B","DATA":{"x":1}} becomes an a.B.
 */
package com.renvolia.framework.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson cannot create an interface, so a value declared by an interface type is written with the
 * name of its concrete class beside its data, and read back into that class.
 */
class InterfaceAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val wrapper = JsonObject()
        wrapper.addProperty(CLASSNAME, src.javaClass.name)
        // context.serialize picks an adapter by the runtime class of src, so DATA is written by
        // the concrete class's adapter and not by this one, as long as this adapter is registered
        // only for the interface type.
        wrapper.add(DATA, context.serialize(src))
        return wrapper
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val wrapper = json.asJsonObject
        // A missing CLASSNAME field fails as a JsonParseException that quotes the whole input.
        val className = wrapper.get(CLASSNAME)?.asString
            ?: throw JsonParseException("no $CLASSNAME in $json")
        val klass = try {
            // An unknown class name is rethrown as JsonParseException, so callers see one
            // exception type for bad input.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e)
        }
        return context.deserialize(wrapper.get(DATA), klass)
    }

    companion object {
        private const val CLASSNAME = "CLASSNAME"
        private const val DATA = "DATA"
    }
}
