/*
 * Holds a process-wide resource map that init reads from a bundled JSON raw resource into a map
 * from string keys to descriptors. Call init before reading context, which is lateinit and throws
 * until it is assigned; resourceMap stays null until parsing succeeds.
 */
package com.renvolia.framework.resource

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import logging.Logger
import app.resource.ResourceHost

@SuppressLint("StaticFieldLeak")
object ResourceManager : ResourceHost<ResourceConfig>() {

    lateinit var context: WeakReference<Context>

    /**
     * Assigned only by init; if parsing throws, it keeps its earlier value.
     */
    override var resourceMap: HashMap<String, AIMBundledResourceDescriptor>? = null
        private set
    override var config: ResourceConfig = ResourceConfig.defaultConfig

    fun init(context: Context) {
        Logger.d(this, "init")

        // A weak reference means this singleton does not keep the context from being collected.
        this.context = WeakReference(context)

        try {
            val `is` = context.resources.openRawResource(R.raw.resource_map)
            val jsonReader = BufferedReader(InputStreamReader(`is`))
            val map: HashMap<String, AIMBundledResourceDescriptor>? =
                Gson().fromJson(
                    jsonReader,
                    object : TypeToken<HashMap<String, AIMBundledResourceDescriptor>>() {}.type
                )

            resourceMap = map
        } catch (e: JsonSyntaxException) {
            Logger.e(this, e, "There was a problem loading the resource map")
        }
    }

}
