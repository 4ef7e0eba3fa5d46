/*
 * Looks up a static field of the app's BuildConfig class by reflection and casts it to the
 * requested type; each typed getter returns null both when the lookup fails and when the field has
 * another type.
 */
package app.appinfo

import android.content.Context

/**
 * Reads the fields of the app's generated BuildConfig class (in the package named by the context)
 * by name, so library code can see the app's build settings.
 */
object BuildConfigReader {

    /**
     * The value of the named BuildConfig field, or null when there is no context, no BuildConfig
     * class or no such field.
     */
    private fun getBuildConfigValue(context: Context?, fieldName: String): Any? {
        if (context == null) return null
        return try {
            // The class name comes from the package name: package a.b gives a.b.BuildConfig, and a
            // class kept anywhere else is not found.
            Class.forName(context.packageName + ".BuildConfig").getField(fieldName).get(null)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: NoSuchFieldException) {
            null
        } catch (e: IllegalAccessException) {
            null
        }
    }

    /**
     * as? Int gives null for a field of another type, for example a String VERSION_NAME asked for
     * as an Int.
     */
    fun getBuildConfigIntValue(context: Context?, fieldName: String): Int? =
        getBuildConfigValue(context, fieldName) as? Int

    fun getBuildConfigBooleanValue(context: Context?, fieldName: String): Boolean? =
        getBuildConfigValue(context, fieldName) as? Boolean

    fun getBuildConfigStringValue(context: Context?, fieldName: String): String? =
        getBuildConfigValue(context, fieldName) as? String
}
