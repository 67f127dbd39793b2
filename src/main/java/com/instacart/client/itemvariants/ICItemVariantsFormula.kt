/*
 * Declares the formula contract that takes an item id, an optional variant group id, tracking data
 * and a cache key and yields variant rows. It reports picks through a String callback or, eagerly,
 * with the chosen item's ItemData.
 */
package com.instacart.client.itemvariants

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.formula.IFormula

interface ICItemVariantsFormula : IFormula<ICItemVariantsFormula.Input, ICItemVariantsRenderModel> {
    data class Input(
        val itemId: String,
        val variantGroupId: String?,
        val productFlow: String,
        val trackingParams: Map<String, Any>,
        val cacheKey: String,
        val onVariantSelected: (String) -> Unit,
        val onEagerVariantSelected: (ItemData) -> Unit
    )
}
