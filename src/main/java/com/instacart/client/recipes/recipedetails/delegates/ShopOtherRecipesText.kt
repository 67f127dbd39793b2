/*
 * Holds a retailer name and turns it into display text only when a view asks for it, by filling
 * the name into a string resource.
 */
package com.instacart.client.recipes.recipedetails.delegates

import android.view.View
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text

class ShopOtherRecipesText(
    val retailerName: String
) : Text {
    override fun asText(view: View): CharSequence {
        return view.getString(R.string.ic__recipe_shop_items_at_retailer, retailerName)
    }
}
