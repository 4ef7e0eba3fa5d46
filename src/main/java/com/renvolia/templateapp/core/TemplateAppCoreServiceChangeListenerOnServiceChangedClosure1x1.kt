/*
 * When run, reads TemplateAppCore's current nowPlaying and episode at call time and passes them to
 * publishMetaData. The coroutine scope it receives is not used.
 */
package com.renvolia.templateapp.core

import kotlinx.coroutines.CoroutineScope

internal class TemplateAppCoreServiceChangeListenerOnServiceChangedClosure1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TemplateAppCore.publishMetaData(TemplateAppCore.nowPlaying, TemplateAppCore.episode)
    }

}
