package com.renvolia.templateapp.viewmodel.view

import com.renvolia.templateapp.core.metadata.MetaDataState
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import com.renvolia.templateapp.view.view.OptionType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The hero's option buttons for the current station: past the first three, the options go to the
 * overflow behind the more button.
 */
@RunWith(AppHostTestRunner::class)
class HomeHeroOptionsVMTest {

    @Test
    fun optionsPastTheFirstThreeAreTheOverflowWithoutTheMoreButtonItself() {
        // Station one's contact: telephone and e-mail as shipped, with an SMS number and WhatsApp.
        AppStartup.cacheStartup { startup ->
            startup.getJSONArray("stations").getJSONObject(0).getJSONObject("contact")
                .put("sms", JSONObject().put("number", "80001"))
                .put("whatsApp", "+10000000009")
        }
        AppStartup.initialised()

        val vm = HomeHeroOptionsVM()
        vm.init(Startup.Station.Feature.HeroSlide())
        vm.refresh(MetaDataState.STATE_FOUR)

        val config = vm.heroOptions.value!!
        assertEquals(
            listOf(OptionType.SHARE, OptionType.CALL_US, OptionType.EMAIL_US, OptionType.TEXT_US, OptionType.WHATS_APP, OptionType.MORE),
            config.optionButtons
        )
        assertEquals(listOf(OptionType.TEXT_US, OptionType.WHATS_APP), config.overFlowButtons)
    }
}
