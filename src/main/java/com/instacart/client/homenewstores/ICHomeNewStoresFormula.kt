/*
 * Declares a formula contract that turns new-stores input into an untyped list of render items.
 */
package com.instacart.client.homenewstores

import com.instacart.formula.IFormula

interface ICHomeNewStoresFormula : IFormula<ICHomeNewStoresFormula.Input, List<Any>> {
    /**
     * Opening a store or a new category goes through the two String callbacks, and tracking events
     * may be absent.
     */
    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: String,
        val showLoading: Boolean,
        val title: String?,
        val categorySurface: String?,
        val trackingEvents: ICHomeNewStoresTrackingEvents?,
        val onOpenStore: (String) -> Unit,
        val onOpenNewCategory: (String) -> Unit
    )
}
