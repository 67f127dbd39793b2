/*
 * Turns an item price badge into TextView styling: each render resolves background, text color and
 * optional icon through ICItemPriceIconBadge, then writes them with the badge label onto the view
 * captured when the renderer was created. Background, color, text, compound drawables and drawable
 * padding are reassigned on every call, so a recycled view keeps no styling from an earlier badge.
 */
package com.instacart.client.items

import android.widget.TextView
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.browse.items.ICItemPriceIconBadge
import com.instacart.client.core.dpToPx
import com.instacart.client.core.getDrawableCompatTintInt
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.formula.Renderer
import androidx.core.graphics.drawable.updateBounds

class ICBadgeRendererFactoryImpl : ICBadgeRendererFactory {

  override fun createRenderer(view: TextView): Renderer<ICItemPrice.Badge> {
    return Renderer { badge ->
      val priceBadge = ICItemPriceIconBadge.create(view.context, badge)
      // A null background maps to resource 0, which setBackgroundResource treats as removing the
      // background.
      view.setBackgroundResource(priceBadge.background ?: 0)
      view.setTextColor(priceBadge.textColor)
      view.setTextAsync(badge.label)
      // Without an icon, compound drawables and padding set by an earlier badge are cleared.
      priceBadge.iconRes?.let { iconRes ->
        val drawable = view.context.getDrawableCompatTintInt(iconRes, priceBadge.textColor)
        val metrics = view.resources.displayMetrics
        val iconSize = 10.dpToPx(metrics).toInt()
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's current bounds; here that is a 10dp square next to a
        // 2dp gap.
        drawable.updateBounds(bottom = iconSize, right = iconSize)
        view.compoundDrawablePadding = 2.dpToPx(metrics).toInt()
        view.setCompoundDrawables(drawable, null, null, null)
      } ?: run {
        view.compoundDrawablePadding = 0
        view.setCompoundDrawables(null, null, null, null)
      }
    }
  }
}
