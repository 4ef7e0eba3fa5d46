/*
 * Sends one message through WearableManager, with a listener registered for its id, and waits up
 * to ten seconds for the provider's failure callback, driving the app with AppStartup.pumpUntil.
 * The failed message must keep the id 7 and the text it was sent with.
 */
package com.renvolia.framework.wearable

import com.renvolia.framework.base.wearable.IdentifiedMessage
import com.renvolia.framework.base.wearable.IdentifiedMessageListener
import com.renvolia.framework.base.wearable.MessageIdentifier
import com.renvolia.framework.base.wearable.WearableSender
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.start.AppStartup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A message to the watches goes out through the app's Android wearable provider, which its manifest
 * initializer gives the context; without Play services on the host the provider reports the message
 * as failed to the listener registered for its id.
 */
@RunWith(AppHostTestRunner::class)
class WearableSendTest {

    @Test
    fun messageToWatchesReachesTheAndroidProvider() {
        val id = object : MessageIdentifier { override val id = 7 }
        val failed = mutableListOf<IdentifiedMessage>()
        WearableManager.registerForRequests(object : IdentifiedMessageListener {
            override fun onReceive(response: IdentifiedMessage, from: WearableSender) = false
            override fun onSent(message: IdentifiedMessage) {}
            override fun onError(message: IdentifiedMessage) { failed += message }
        }, id)

        WearableManager.sendMessage(id, "now playing")
        AppStartup.pumpUntil(10_000) { failed.isNotEmpty() }

        // Each failure is mapped to its id and payload, so one comparison checks both that exactly
        // one failure arrived and that it is the message that was sent.
        assertEquals(listOf(7 to "now playing"), failed.map { it.messageId to it.data })
    }
}
