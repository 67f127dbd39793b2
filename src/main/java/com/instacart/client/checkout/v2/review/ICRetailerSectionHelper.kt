/*
 * Joins a warehouse name and a pluralized item count into one description string.
 */
package com.instacart.client.checkout.v2.review

import android.content.Context
import com.instacart.client.starmarket.R

object ICRetailerSectionHelper {

    @JvmStatic
    fun orderStatusSectionContentDescription(context: Context, warehouseName: String, orderItemCount: Int): String {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        return "$warehouseName ${
            context.resources.getQuantityString(
                R.plurals.ic__core_text_items,
                orderItemCount,
                orderItemCount,
            )
        }"
    }
}
