package com.instacart.client.ui.itemcards

import com.instacart.design.atoms.Image
import com.instacart.design.itemcard.ItemCardVariant

/**
 * Configuration for rendering item cards. displayedOnGroceryHub defaults from surface, so passing
 * only surface = Grocery sets it true; passing it explicitly overrides that derivation.
 */
data class ICItemCardConfig(
    val sizeVariant: ItemCardVariant = ItemCardVariant.UNKNOWN,
    /**
     * add a sale row to the item card
     */
    val showSaleRow: Boolean = false,

    val surface: Surface = Surface.Other,

    /**
     * Optionally add a second image to the item card.
     */
    val secondaryImage: Image? = null,

    val withRoundedCornersBackground: Boolean = false,

    val isPreview: Boolean = false,

    val showInternalAttributes: Boolean = false,

    val displayedOnGroceryHub: Boolean = surface == Surface.Grocery
) {
    enum class Surface {
        /**
         * Deal cards
         */
        Deals,

        /**
         * Flash sale deal cards
         */
        FlashSale,

        /**
         * Cards rendered on the grocery hub
         */
        Grocery,

        /**
         * Everything else
         */
        Other
    }

    companion object {
        /**
         * Shared all-defaults instance: UNKNOWN size variant, Other surface, no sale row and no
         * secondary image.
         */
        val DEFAULT = ICItemCardConfig()
    }
}
