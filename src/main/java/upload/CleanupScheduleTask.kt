/*
 * Each run first reposts itself on PollingHandler's handler for pollingInterval seconds later,
 * then launches RadBatchLoader on the IO dispatcher.
 */
package upload

import com.obleno.core.rad.RadBatchLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CleanupScheduleTask : Runnable {
    override fun run() {
        PollingHandler.handler.postDelayed(
                this,
                PollingHandler.pollingInterval * 1000L
        )
        CoroutineScope(Dispatchers.IO).launch {
            RadBatchLoader()()
        }
    }
}
