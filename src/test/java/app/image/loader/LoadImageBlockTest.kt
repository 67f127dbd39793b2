package app.image.loader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.liveData
import app.image.cache.ImageCache
import com.instacart.client.images.ICCardBackgroundTarget
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/**
 * The coroutine image loader in a LiveData builder: a picture from the network, then from memory;
 * and a card background whose picture is dropped before it arrives.
 */
@RunWith(RobolectricTestRunner::class)
class LoadImageBlockTest {
  private val backend = BackendStandIn()

  @After fun stop() {
    backend.close()
    ImageCache.MemoryImageCache.cache.clear()
  }

  /** The one result that a LiveData running the block emits. */
  private fun load(loader: CoroutineImageLoader, key: String?): Result<Bitmap> {
    val results = mutableListOf<Result<Bitmap>>()
    liveData(loader.dispatcher) { with(LoadImageBlock(loader, key)) { load() } }.observeForever { results += it }
    while (results.isEmpty()) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
    return results.single()
  }

  @Test(timeout = 30000) fun aPictureIsFetchedOnceThenServedFromMemory() {
    val url = backend.start() + "/images/4CAF50.png"
    val loader = CoroutineImageLoader(Dispatchers.IO)

    val picture = load(loader, url).getOrThrow()
    assertEquals(64, picture.width)

    // With the server gone, the same URL still loads from the memory cache; another one fails.
    backend.close()
    assertSame(picture, load(loader, url).getOrThrow())
    assertEquals("Could not retrieve remote image", load(loader, "$url?2").exceptionOrNull()?.message)
    assertEquals("Image URL not available", load(loader, null).exceptionOrNull()?.message)
  }

  /** A card rebound with no picture keeps its plain colour, though the picture it asked for before is served. */
  @Test(timeout = 30000) fun aCardReboundWithoutAPictureKeepsItsPlainColour() {
    val url = backend.start() + "/images/4CAF50.png"
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val card = View(activity)
    activity.setContentView(FrameLayout(activity).apply { addView(card, FrameLayout.LayoutParams(64, 64)) })
    val target = ICCardBackgroundTarget(card, 8)

    target.bind(url, Color.BLUE)
    target.bind("", Color.GRAY)
    val end = System.currentTimeMillis() + 3000
    while (card.background === target.shape && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
    assertSame(target.shape, card.background)
  }
}
