/*
 * Declares an internal class in the playback package that has no members, state or behavior.
 */
package ad.interactive.playback

internal class NoOpAdHelperG
