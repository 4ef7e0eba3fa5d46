package com.renvolia.framework.gson

/**
 * An object parsed by Gson that finishes itself once its fields are filled. Gson calls
 * [gsonPostProcess] on each parsed instance when [PostProcessingEnabler] is registered.
 */
interface PostProcessable {
    /** called after Gson has filled the fields of this object */
    fun gsonPostProcess()
}

/** the same post-processing step under the name the startup and tracks models use */
typealias GsonPostProcessable = PostProcessable
