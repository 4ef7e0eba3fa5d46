// Stand-in for the Didomi SDK's HideNoticeEvent (io.didomi.sdk.events), not served.
package io.didomi.sdk.events

class HideNoticeEvent
