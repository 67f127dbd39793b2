/*
 * Declares a formula that turns one item's data, list position and analytics into an AddItemButton
 * model. Input carries the item's parentKey, an optional starting quantity, and an optional
 * alternative action that receives an ICQuickAddDelegate.
 */
package com.instacart.client.items

import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.design.molecules.AddItemButton
import com.instacart.formula.IFormula
import java.math.BigDecimal

interface ICItemQuickAddFormula : IFormula<ICItemQuickAddFormula.Input, AddItemButton.Model> {

    /**
     * initialQuantity defaults to null and hideQuantity to false, so callers may omit both.
     */
    data class Input(
        val parentKey: Any,
        val initialQuantity: BigDecimal? = null,
        val itemIndex: Int,
        val itemData: ItemData,
        val itemAnalytics: ICItemAnalytics?,
        val itemPriceAnalytics: ICItemPriceAnalytics?,
        val alternativeAction: ((ICQuickAddDelegate) -> Unit)?,
        val hideQuantity: Boolean = false
    )
}
