/*
 * Pairs the sections shown for an item with a lookup from each variant's full dimension-value list
 * to that variant; EMPTY has neither.
 */
package com.instacart.client.itemvariants

data class ICItemVariantGroup(
    val variantSections: List<ICVariantSection>,
    val items: Map<List<String?>, ItemVariantGroupQuery.ItemVariant>
) {
    companion object {
        val EMPTY = ICItemVariantGroup(
            variantSections = emptyList(),
            items = emptyMap()
        )
    }
}
