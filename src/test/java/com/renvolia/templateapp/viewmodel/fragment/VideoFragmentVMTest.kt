package com.renvolia.templateapp.viewmodel.fragment

import com.renvolia.framework.player.DefaultService
import com.renvolia.framework.videoplayer.VideoPlayer
import com.renvolia.templateapp.start.AppHostTestRunner
import com.renvolia.templateapp.viewmodel.Recorder
import com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.common.StreamSource

/**
 * The video page: its view model makes a service of the page's URL and, once the player view
 * hands over its controller, plays it (or only prepares it when the page does not autoplay).
 */
@RunWith(AppHostTestRunner::class)
class VideoFragmentVMTest {

    private fun servicePassedTo(call: List<Any?>): DefaultService {
        assertEquals(0, call[1])
        return (call[0] as List<*>).single() as DefaultService
    }

    @Test
    fun videoPagePlaysItsUrlWhenThePlayerViewArrives() {
        val vm = VideoFragmentVM()
        vm.init("http://localhost/clip.m3u8", "Clip", "http://localhost/clip.png")
        val player = Recorder()
        vm.setController(player.fake<VideoPlayer>())

        val service = servicePassedTo(player.named("play").single())
        assertEquals("Clip", service.theTitle)
        val source = service.sources[SourceType.IP]!!.single() as StreamSource
        assertEquals("http://localhost/clip.m3u8", source.hqStream!!.mediaUrl)
        assertEquals("http://localhost/clip.m3u8", source.lqStream!!.mediaUrl)
    }

    @Test
    fun withoutAutoplayThePlayerIsOnlyPrepared() {
        val vm = VideoFragmentVM()
        vm.init("http://localhost/clip.m3u8", "Clip", null, autoplay = false)
        val player = Recorder()
        vm.setController(player.fake<VideoPlayer>())

        assertTrue(player.named("play").isEmpty())
        servicePassedTo(player.named("init").single())
    }
}
