/*
 * Closed set of item card types: four singleton objects, plus XL, which carries two click
 * callbacks that default to no-ops.
 */
package com.instacart.client.ui.itemcards

import com.instacart.design.atoms.Image

sealed class ICItemCardType {
    object A : ICItemCardType()
    object B : ICItemCardType()
    object C : ICItemCardType()
    object PA : ICItemCardType()
    data class XL(
        val thumbnailOverFlowClickListener: () -> Unit = {},
        val thumbnailClickListener: (Image, Int) -> Unit = { _, _ -> }
    ) : ICItemCardType()
}
