/*
 * Declares an empty internal class with no members or behavior.
 */
package markers

internal class VideoViewCompanion
