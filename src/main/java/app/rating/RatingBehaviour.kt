/*
 * Single-query contract answering whether a rating prompt should be shown.
 */
package app.rating

interface RatingBehaviour {
    fun shouldPromptForRating(): Boolean
}
