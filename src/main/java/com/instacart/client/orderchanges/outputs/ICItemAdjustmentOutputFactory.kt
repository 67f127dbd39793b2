package com.instacart.client.orderchanges.outputs

import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

/**
 * Holds the item spec factory plus the fixed icon and title for adjustment tiles.
 */
class ICItemAdjustmentOutputFactory(@JvmField val itemSpecFactory: ICItemSpecFactory) {

    companion object {
        /**
         * Shared static values, built once per class load rather than per tile.
         */
        @JvmField
        val Icon: IconSlot = Icons.Adjustment.customize(tint = ColorSpec.SystemSuccessRegular)
        @JvmField
        val Title: TextSpec = ResourceText(R.string.ic_order_changes__adjustment_tile)
    }
}
