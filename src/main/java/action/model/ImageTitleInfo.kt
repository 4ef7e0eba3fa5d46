/*
 * Carries an image URL, fallback image choices, a title and a subtitle.
 */
package action.model

class ImageTitleInfo(
    val imageUrl: String?,
    val errorImageUrl: String?,
    val errorImageRes: Int?,
    val title: String,
    val subTitle: String,
)
