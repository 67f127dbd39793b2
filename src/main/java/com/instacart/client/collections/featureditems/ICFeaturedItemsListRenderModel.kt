/*
 * Holds the rows of a featured items list. EMPTY is a shared instance with no rows.
 */
package com.instacart.client.collections.featureditems

data class ICFeaturedItemsListRenderModel(
    val list: List<Any> = emptyList()
) {
    companion object {
        @JvmField
        val EMPTY = ICFeaturedItemsListRenderModel()
    }
}
