/*
 * Holds an app build's version name, version code and build type, and prints them as a labelled
 * multi-line report.
 */
package app.debuginfo

class BuildInfo(
    val versionName: String,
    val verisionCode: Long,
    val buildType: String
) {

    override fun toString(): String {
        var str = ""
        str += "Build Info:"
        str += "\nversionName='$versionName'"
        str += "\nverisionCode=$verisionCode"
        str += "\nbuildType='$buildType'"
        return str
    }

}
