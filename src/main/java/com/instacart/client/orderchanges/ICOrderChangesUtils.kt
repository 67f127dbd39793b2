/*
 * Builds the render model for a transparent spacer row, 24 dp tall and zero wide, that is keyed by
 * the caller's id.
 */
package com.instacart.client.orderchanges

import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

fun itemSpacer(id: String): ICSpaceAdapterDelegate.RenderModel {
    return ICSpaceAdapterDelegate.RenderModel(
        id = id,
        width = Dimension.Dp(0),
        height = Dimension.Dp(24),
        color = R.color.ic__transparent
    )
}
