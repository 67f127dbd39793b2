/*
 * Carries what the chooser draws: retailer rows with name, logo and selection callback, plus flags
 * for showing the list and enabling it.
 */
package com.instacart.client.modules.search

import com.instacart.client.api.images.ICImageModel

class ICSearchRetailerChooserRenderModel(
    val retailers: List<Row>,
    val showRetailers: Boolean,
    val isEnabled: Boolean,
) {
    class Row(
        val retailerName: String,
        val image: ICImageModel,
        val onSelected: () -> Unit,
    )

    companion object {
        /**
         * Used when no module is available: no rows, hidden and disabled.
         */
        val DISABLED = ICSearchRetailerChooserRenderModel(
            retailers = emptyList(),
            showRetailers = false,
            isEnabled = false
        )
    }
}
