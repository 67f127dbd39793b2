/*
 * Contract for the start-new-order home section: a formula that turns cache, location, title,
 * loading and tracking input plus a store-opening callback into render models.
 */
package com.instacart.client.homestartneworder

import com.instacart.formula.IFormula

interface ICHomeStartNewOrderFormula : IFormula<ICHomeStartNewOrderFormula.Input, List<Any>> {
    data class Input(
        val cacheKey: String,
        val postalCode: String,
        val homeLoadId: String,
        val title: String?,
        val showLoading: Boolean,
        val trackingEvents: ICHomeStartNewOrderTrackingEvents?,
        val onOpenStore: (retailerId: String) -> Unit
    )
}
