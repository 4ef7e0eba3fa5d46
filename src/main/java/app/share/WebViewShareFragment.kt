/*
 * Subclasses the web view fragment to change only what gets shared. share builds article text from
 * the page title and url plus the current station, then hands that text to the parent's share.
 * newInstance sets url, featureId and title on a new fragment through apply, and these fields
 * carry the page to open.
 */
package app.share

import app.share2.ShareContent
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.utils.shareArticle
import com.renvolia.templateapp.view.fragment.webview.WebViewFragment

/**
 * The web view of a news article: the same page and title as [WebViewFragment], but its share
 * button sends the page as a news article (the share_article_text lead-in, the article title, the
 * current station with its Twitter handle, and the link) instead of the bare title and address.
 */
class WebViewShareFragment : WebViewFragment() {

    companion object {
        fun newInstance(
            url: String? = null,
            featureId: String? = null,
            title: String? = null
        ) =
            WebViewShareFragment().apply {
                this.url = url
                this.featureId = featureId
                this.title = title
            }
    }

    override fun share(shareWebsite: ShareContent) {
        // Without a current station there is no station to name, so the website share stands.
        val station = TemplateAppCore.currentStation ?: return super.share(shareWebsite)
        // A null lead-in, station name or url becomes an empty string; the Twitter handle is
        // passed on as it is.
        super.share(
            shareArticle(
                title,
                LanguagesFeedRepo.strings.share_article_text ?: "",
                station.name ?: "",
                station.twitterHandle,
                url ?: ""
            )
        )
    }
}
