/*
 * Size helpers for the item detail image, based on the screen dimensions and dimension resources.
 */
package com.instacart.client.itemdetail

import android.content.Context
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

object ICItemDetailUtils {

    @JvmStatic
    fun getItemDetailsImageEdgeFullBleed(): Int = ILDisplayUtils.getScreenWidth().toInt()

    @JvmStatic
    fun getItemDetailsImageHeight(context: Context, fullBleed: Boolean): Int {
        return if (fullBleed) {
            // The full-bleed height is a fixed dimension resource and does not depend on the
            // screen size.
            context.resources.getDimension(R.dimen.ic__itemdetail_edge_ids)
        } else {
            val detailsCreativeHeight = ILDisplayUtils.dpToPx(480)
            val imageMinHeight = context.resources.getDimension(R.dimen.ic__itemdetail_edge_image)
            val imageMaxHeight = context.resources.getDimension(R.dimen.ic__itemdetail_edge_tallimage)
            // For example, a 2400 px screen with 480 dp = 1440 px leaves 960, which is then
            // clamped between the minimum and maximum image heights and truncated by toInt.
            // coerceIn throws if the minimum is larger than the maximum.
            val remainingBelow = (ILDisplayUtils.getScreenHeight() - detailsCreativeHeight).toFloat()

            // Constrain our final size to what is available
            (remainingBelow).coerceIn(imageMinHeight, imageMaxHeight)
        }.toInt()
    }

}
