/*
 * Builds Formula renderers that show item images with Coil, either as pages of a ViewPager2 or in
 * a single ImageView. A successful single-image load calls the shared onItemFullyLoaded callback.
 * The listener field calls the same callback and is reused by other renderers. Because the
 * callback lives on this object, whichever value was assigned last is the one invoked.
 */
package com.instacart.client.items

import android.os.Build
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import coil.loadAny
import coil.request.ImageRequest
import coil.request.ImageResult
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.browse.items.ICItemImage
import com.instacart.client.core.ICContexts
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.library.network.images.roundCornersAsPercent

object ICItemViewUI {

  fun createItemImageRenderer(
      viewPager2: ViewPager2,
      onClick: ((ImageView) -> Unit)?
  ): Renderer<List<ICItemImage>> {
    // Each render makes a new adapter and replaces the pager's adapter. A null onClick becomes a
    // no-op, so the delegate always gets a function.
    return Renderer { model: List<ICItemImage> ->
      val adapter = ICSimpleDelegatingAdapter()
      adapter.registerDelegate(ICImagesAdapterDelegate(onClick ?: {}))
      viewPager2.adapter = adapter
      adapter.applyChanges(model)
    }
  }

  fun itemImageRenderer(view: ImageView): Renderer<ICItemImage> {
    return Renderer<ICItemImage> { itemImage ->
      val model = itemImage.model
      val alt = model?.alt

      view.loadAny(model) {
        // Hardware bitmaps are allowed only on API 28 and above.
        allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        placeholder(R.drawable.ds_placeholder_square_rounded)
        // Corners are rounded only while the app is in dark mode.
        if (ICContexts.isAppInDarkMode(view.context)) {
          roundCornersAsPercent(0.1f)
        }

        listener(object : ImageRequest.Listener {
          override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
            onItemFullyLoaded?.invoke()
            // The item's own onLoaded hook receives whether ICScrollHelper reports the view as
            // scrolled.
            itemImage.onLoaded?.invoke(ICScrollHelper.hasScrolled(view))
          }
        })
      }
      view.contentDescription = alt
    }
  }

  /**
   * Shared by all renderers here; null means no load is reported.
   */
  var onItemFullyLoaded: (() -> Unit)? = null

  /**
   * Reads onItemFullyLoaded when a load succeeds, so later reassignments still take effect.
   */
  val listener = object : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
      onItemFullyLoaded?.invoke()
    }
  }
}
