/*
 * Formats a quantity and an optional unit with the product quantity template.
 */
package com.instacart.client.recipes.recipedetails.substitution

import android.view.View
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Text
import java.math.BigDecimal

class QuantityText(
    val quantity: BigDecimal,
    val unit: String?
) : Text {
    override fun asText(view: View): CharSequence {
        // Trailing zeros are dropped without exponent form, so 2.50 prints 2.5 and 3.00 prints 3.
        // A null unit becomes empty.
        return view.getString(R.string.ic__product_quantity_template, quantity.stripTrailingZeros().toPlainString(), unit.orEmpty())
    }
}
