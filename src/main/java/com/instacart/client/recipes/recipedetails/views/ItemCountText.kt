/*
 * Builds the add-to-cart label from a plural resource chosen by the selected item count.
 */
package com.instacart.client.recipes.recipedetails.views

import android.view.View
import com.instacart.client.core.views.util.getQuantityString
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text

class ItemCountText(
    val selectedItemCount: Int,
) : Text {
    /**
     * The count is passed twice: once to pick the plural form, once as the format argument.
     */
    override fun asText(view: View): CharSequence = view.getQuantityString(
        R.plurals.ic__recipe_add_to_cart_text,
        selectedItemCount,
        selectedItemCount
    )
}
