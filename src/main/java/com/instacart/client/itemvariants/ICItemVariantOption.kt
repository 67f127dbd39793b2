/*
 * One selectable value within a variant section, carrying its display data, its selected and
 * available flags, and the matching variant's item details when that variant exists.
 */
package com.instacart.client.itemvariants

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.graphql.item.fragment.ItemData

data class ICItemVariantOption(
    val label: String,
    val value: String,
    val imageModel: ICImageModel?,
    val selected: Boolean,
    val available: Boolean,
    val legacyItemId: String?,
    val option: ItemVariantGroupQuery.SortedOption,
    val itemName: String?,
    val itemData: ItemData?,
)
