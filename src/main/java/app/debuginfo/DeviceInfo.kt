/*
 * Carries device details, all as preformatted strings, and prints them as a "Device Info:" header
 * followed by one name='value' line per field, in declaration order.
 */
package app.debuginfo

class DeviceInfo(
    val manufacturer: String,
    val brand: String,
    val model: String,
    val api_level: String,
    val resolution: String,
    val size: String,
    val density: String,
    val maxHeapSize: String
) {

    override fun toString(): String {
        var str = ""
        str += "Device Info:"
        str += "\nmanufacturer='$manufacturer'"
        str += "\nbrand='$brand'"
        str += "\nmodel='$model'"
        str += "\napi_level='$api_level'"
        str += "\nresolution='$resolution'"
        str += "\nsize='$size'"
        str += "\ndensity='$density'"
        str += "\nmaxHeapSize='$maxHeapSize'"
        return str
    }

}
