/*
 * Holds an impression value, optional id and XmlHolder's xmlString; value alone is non-null,
 * defaulting to empty.
 */
package ad.vast.model

data class Impression(
    var value: String = "",
    var impressionId: String? = null,
    override var xmlString: String? = null
) : XmlHolder {

    companion object {
        /**
         * Compile-time constant, reachable as Impression.IMPRESSION_ABOUT_BLANK without an
         * instance.
         */
        const val IMPRESSION_ABOUT_BLANK = "about:blank"
    }
}
