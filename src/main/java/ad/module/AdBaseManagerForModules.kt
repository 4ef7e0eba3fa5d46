/*
 * Describes an ad manager as seen by modules. It exposes its ads as ModuleAd, along with the
 * player, analytics, tracking reporter and nonce handler. A module can attach an adapter and a
 * listener, add ads, skip an ad, and start or stop monitoring.
 */
package ad.module

import com.ad.core.macro.MacroContext
import com.obleno.common.AdPlayer
import talrolin.AdEventReporter
import com.ad.core.adBaseManager.AdBaseManager
import com.ad.core.adBaseManager.AdBaseManagerAdapter
import com.ad.core.adBaseManager.AdBaseManagerListener
import app.analytics2.AnalyticsCustomData
import app.analytics2.AnalyticsLifecycle
import app.ads.PalNonceHandler
import app.sdk.ads.BufferController

interface AdBaseManagerForModules : AdBaseManager {
    /**
     * Narrows the base list to ModuleAd, so modules can read VAST details without casting.
     */
    override val ads: List<ModuleAd>
    override var analyticsCustomData: AnalyticsCustomData?
    val macroContext: MacroContext?
    val videoViewId: Int?

    val adBaseManagerAdapter: AdBaseManagerAdapter?
    val adPlayer: AdPlayer?
    val analyticsLifecycle: AnalyticsLifecycle?
    override val currentTime: Double
    var continuousPlay: BufferController?

    val impressionsAndTrackingsReporting: AdEventReporter
    val palNonceHandler: PalNonceHandler?

    fun addAd(moduleAd: ModuleAd)
    override fun removeAdBaseManagerAdapter()
    override fun removeAdBaseManagerListener()
    override fun setAdapter(adapter: AdBaseManagerAdapter)
    override fun setListener(listener: AdBaseManagerListener)
    override fun skipAd()
    fun startMonitoring()
    fun stopMonitoring()
}
