/*
 * Holds the network image factory used for header outputs and exposes one shared content slot
 * showing the placeholder icon tinted system grayscale 70.
 */
package com.instacart.client.orderchanges.outputs

import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.PlaceholderIcon
import com.instacart.design.compose.atoms.icons.internal.IconSlotToContentSlot

class ICHeadersOutputFactory(
    @JvmField val imageFactory: ICNetworkImageFactory
) {

    companion object {
        /**
         * JvmField exposes the slot as a plain static field to Java callers.
         */
        @JvmField
        val IconPlaceholderSlot: ContentSlot = IconSlotToContentSlot(
            PlaceholderIcon,
            ColorSpec.SystemGrayscale70
        )
    }
}
