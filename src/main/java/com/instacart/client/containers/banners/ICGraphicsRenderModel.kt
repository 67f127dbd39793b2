/*
 * Picks, from graphics sorted widest minimum pixel width first, the first whose minimum fits the
 * wanted width, falling back to the narrowest, and sizes a rectangle at that width by the
 * graphic's aspect ratio; the list must be non-empty.
 */
package com.instacart.client.containers.banners

import android.content.Context
import android.graphics.Rect
import com.instacart.client.api.images.ICGraphicsImage

internal class ICGraphicsRenderModel(
    graphics: List<ICGraphicsImage>,
    private val context: Context
) {

  private val graphics: List<ICGraphicsImage> = graphics.sortedByDescending { it.minWidthInPx(context) }

  data class BestMatch(
      val rect: Rect,
      val image: ICGraphicsImage
  )

  fun findBestMatch(wantedWidth: Int): BestMatch {
    // find first image whose minimum width fits into the wanted width, otherwise last
    val graphic = graphics.firstOrNull { wantedWidth >= it.minWidthInPx(context) } ?: graphics.last()
    val aspectRatio = maxOf(graphic.widthPt, graphic.minWidthPt).toFloat() / graphic.heightPt
    /**
     * For example, widthPt 300, minWidthPt 200 and heightPt 100 give ratio 3, so wantedWidth 900
     * yields a 900 by 300 rect.
     */
    val rect = Rect(0, 0, wantedWidth, (wantedWidth / aspectRatio).toInt())
    return BestMatch(rect, graphic)
  }
}
