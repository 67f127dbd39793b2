/*
 * Loads tile grid spacing once as pixel sizes: keyline pads the outer grid edges, the other two
 * set inner gaps and row tops.
 */
package com.instacart.design.organisms.tiles

import android.content.Context
import com.instacart.client.starmarket.R

internal class TileConfiguration(context: Context) {
    val keyline: Int = context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
    val marginBetweenItems: Int = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
    val sectionMargin: Int = context.resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
}
