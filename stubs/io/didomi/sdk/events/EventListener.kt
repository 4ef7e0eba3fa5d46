// Stand-in for the Didomi SDK's event listener (io.didomi.sdk.events), not served.
package io.didomi.sdk.events

interface EventListener {
    /** the consent notice was hidden */
    fun hideNotice(event: HideNoticeEvent) {}
}
