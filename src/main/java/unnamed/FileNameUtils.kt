/*
 * Replaces each run of non-word characters with a single underscore; a null input stays null.
 */
@file:JvmName("FileNameUtils")

package unnamed

fun normalise(unnormalisedString: String?): String? {
    return unnormalisedString?.replace("\\W+".toRegex(), "_")
}
