/*
 * Builds view models on demand. Unlike the shared objects in ServicesModule, every call here
 * constructs a new instance. Callers that need one model shared between screens must keep the
 * returned object themselves.
 */
package app.modules

import app.download2.DownloadViewModel
import app.player.viewmodel.PlayerViewModel
import app.sleeptimer.SleepTimerViewModel
import com.renvolia.framework.record.microphone.viewmodel.microphonerecorder.AIMMicrophoneRecorderViewVM
import mediarouter.MediaRouterViewModel
import app.webview2.AIMWebVM

object ViewModelModule {

    fun provideAIMMicrophoneRecorderViewVM(): AIMMicrophoneRecorderViewVM = AIMMicrophoneRecorderViewVM()

    fun provideAIMWebVM(): AIMWebVM = AIMWebVM()

    fun provideDownloadablePlayableItemVM(): DownloadViewModel = DownloadViewModel()

    fun provideMediaRouterVM(): MediaRouterViewModel = MediaRouterViewModel()

    fun providePlayBarVM(): PlayerViewModel = PlayerViewModel()

    fun provideSleepTimerVM(): SleepTimerViewModel = SleepTimerViewModel()

}
