/*
 * Holds the ordered rows for the your-items screen; EMPTY is a shared instance with no rows.
 */
package com.instacart.client.collections.youritems

class ICYourItemsRenderModel(
    val list: List<Any> = emptyList()
) {
    companion object {
        val EMPTY = ICYourItemsRenderModel()
    }
}
