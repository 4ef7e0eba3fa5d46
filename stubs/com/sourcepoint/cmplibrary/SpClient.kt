// Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary), which the registry does
// not serve: the client callbacks the consent provider implements.
package com.sourcepoint.cmplibrary

import android.view.View
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject

interface SpClient {
    fun onConsentReady(consents: SPConsents)
    fun onAction(view: View, consentAction: ConsentAction): ConsentAction
    fun onError(error: Throwable)
    fun onSpFinished(sPConsents: SPConsents)
    fun onNoIntentActivitiesFound(url: String)
    fun onUIFinished(view: View)
    fun onUIReady(view: View)
    fun onMessageReady(message: JSONObject)
    fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController)
}
