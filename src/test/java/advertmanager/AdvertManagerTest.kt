/*
 * Sets AdvertManager's process-wide config to a provider list and asks it for a banner view.
 * reset() restores the default config after each test, so the registered providers do not reach
 * other tests. The first provider always answers null, so a view can only come from a provider
 * further down the list.
 */
package advertmanager

import advert.AdvertConfig
import advert.AdvertMedia
import advert.AdvertProvider
import advert.AdvertProviderListener
import advert.AdvertType
import advert.AdvertView
import advert.banner.TritonBannerAdvert
import android.app.Application
import android.content.Context
import com.renvolia.framework.adverts.triton.AdProviderTriton
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import player.core.MediaService

/**
 * The advert manager job: a request goes to the registered provider that serves its advert type;
 * with none, the answer is "no ad".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertManagerTest {

    /** A provider registered ahead of Triton that never has an advert. */
    private val emptyHanded = object : AdvertProvider {
        // getAudioAdvertFor returns false without ever calling its callback, and getAdvertViewFor
        // always returns null.
        override fun addAdvertProviderListener(listener: AdvertProviderListener) = Unit
        override fun removeAdvertProviderListener(listener: AdvertProviderListener) = Unit
        override fun clearDown() = Unit
        override fun getAudioAdvertFor(advertConfig: AdvertConfig, service: MediaService, callback: (advertMedia: AdvertMedia) -> Unit) = false
        override fun getAdvertViewFor(context: Context, config: AdvertConfig): AdvertView? = null
    }

    /**
     * A getter, so each read takes the application Robolectric has set up for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        AdvertManager.config = AdvertManagerConfig.defaultConfig
    }

    @Test
    fun picksTheProviderThatServesTheAdvertType() {
        AdvertManager.config = AdvertManagerConfig(listOf(emptyHanded, AdProviderTriton))

        val view = AdvertManager.getAdvertViewFor(
            context,
            AdvertConfig(AdProviderTriton, AdProviderTriton.TritonAdvertType.BANNER, listOf(AdProviderTriton.TritonAdvertSize.BANNER))
        )

        // The view comes from the second provider after the first one declined.
        assertTrue(view is TritonBannerAdvert)
    }

    @Test
    fun reportsNoAdWhenNoProviderHasOne() {
        // An anonymous AdvertType that matches no provider's types, so the request gets null even
        // though AdvertConfig names a provider.
        val unservedType = object : AdvertType {}

        AdvertManager.config = AdvertManagerConfig(listOf(emptyHanded, AdProviderTriton))
        assertNull(AdvertManager.getAdvertViewFor(context, AdvertConfig(AdProviderTriton, unservedType)))

        // Before the app registers its providers there is nothing to ask.
        AdvertManager.config = AdvertManagerConfig.defaultConfig
        assertNull(AdvertManager.getAdvertViewFor(context, AdvertConfig(AdProviderTriton, AdProviderTriton.TritonAdvertType.BANNER)))
    }
}
