/*
 * Gson asks every registered factory for an adapter for each type, and this one answers every type
 * with a read-then-hook wrapper.
 */
package com.renvolia.framework.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson factory that wraps every adapter so that each parsed [PostProcessable] gets its
 * [PostProcessable.gsonPostProcess] call once it has been read. Writing is left to the delegate.
 */
class PostProcessingEnabler : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                val obj = delegate.read(reader)
                // A null read fails the is check and is returned untouched.
                if (obj is PostProcessable) {
                    obj.gsonPostProcess()
                }
                return obj
            }
        }
    }
}
