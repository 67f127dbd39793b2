package com.instacart.client.storefront.content.video

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.starmarket.R
import com.instacart.client.video.ui.ICSimpleVideoPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The store's video: the storefront shows the retailer's video card from the stand-in; a click on it
 * opens the full-screen video with the stand-in's video in its player, and its back button returns
 * to the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICFullScreenVideoScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  private fun views(v: View?): Sequence<View> = sequenceOf(v).filterNotNull() +
    ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

  private inline fun <reified T : View> find(v: View?): T? = views(v).filterIsInstance<T>().firstOrNull()

  @Test fun videoCardOpensFullScreenVideo() {
    app = SignedInApp()
    val root = { app.main.window.decorView }
    SignedInApp.awaitTexts(root) { "Bananas" in it }
    val list = root().findViewById<RecyclerView>(R.id.ic__storefront_screen_list)!!
    // The video comes after the department carousels: scroll to the list's end until its card shows.
    val shown = SignedInApp.awaitTexts(root) {
      list.scrollToPosition(list.adapter!!.itemCount - 1)
      "Picking ripe fruit" in it
    }
    assertTrue(shown.toString(), shown.containsAll(listOf("Picking ripe fruit", "Tips from our produce team", "0:01")))

    assertTrue(SignedInApp.click(root(), "Picking ripe fruit"))
    val video = { app.main.supportFragmentManager.findFragmentByTag("ICFullScreenVideoContract")?.view }
    assertTrue("the video screen did not open", SignedInApp.await { find<ICSimpleVideoPlayerView>(video()) != null })
    val url = "${app.baseUrl}/videos/v1.mp4"
    assertEquals(url, find<ICSimpleVideoPlayerView>(video())!!.url)
    assertEquals(url, find<PlayerView>(video())!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

    // Taken off the window and put back, the view plays the video on a new player.
    val view = find<ICSimpleVideoPlayerView>(video())!!
    val parent = view.parent as ViewGroup
    val index = parent.indexOfChild(view)
    val first = find<PlayerView>(video())!!.player as ExoPlayer
    parent.removeView(view)
    assertTrue("the player was not released", SignedInApp.await { !first.playbackLooper.thread.isAlive })
    parent.addView(view, index)
    val player = find<PlayerView>(video())!!.player as ExoPlayer
    assertTrue("the view kept its released player", player.playbackLooper.thread.isAlive)
    assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())

    assertTrue(SignedInApp.press(find<ImageButton>(find<Toolbar>(video()))!!))
    assertTrue("back did not return to the store", SignedInApp.await { video() == null })
    val back = SignedInApp.awaitTexts(root) { "Picking ripe fruit" in it }
    assertTrue(back.toString(), "Picking ripe fruit" in back)
  }
}
