// Stand-in for the Sourcepoint CMP library's consent lib, not served. No consent message can be
// fetched here, so loading a message or the privacy manager ends the flow with no consent given.
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

interface SpConsentLib {
    fun loadMessage()
    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType)
    fun showView(view: View)
    fun removeView(view: View)
}

internal class NoConsentLib(
    private val activity: Activity,
    private val spClient: SpClient,
    private val spConfig: SpConfig
) : SpConsentLib {

    private fun finishWithoutConsent() {
        val consents = SPConsents()
        spClient.onConsentReady(consents)
        spClient.onSpFinished(consents)
    }

    /**
     * Both callbacks run on the calling thread before loadMessage returns, whereas the Sourcepoint
     * library fetches the message over the network and answers later.
     */
    override fun loadMessage() = finishWithoutConsent()

    override fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) =
        finishWithoutConsent()

    override fun showView(view: View) {
        activity.addContentView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
