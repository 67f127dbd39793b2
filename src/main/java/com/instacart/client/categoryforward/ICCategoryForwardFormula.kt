/*
 * Declares a formula contract that turns an Input into a list of untyped items. Input carries
 * location, load and tracking context, ETA and loading flags, and an onOpen callback. That
 * callback receives the category and an optional child collection to open.
 */
package com.instacart.client.categoryforward

import com.instacart.formula.IFormula

interface ICCategoryForwardFormula : IFormula<ICCategoryForwardFormula.Input, List<Any>> {
    data class ICCategoryForwardCollectionHub(
        val category: String,
        val childCollection: String? = null
    )

    data class Input(
        val cacheKey: String,
        val category: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val homeLoadId: String,
        val trackingEvents: ICCategoryForwardTrackingEvents?,
        val deliveryValueProp: ICCategoryForwardCategory.DeliveryValueProp?,
        val filterByTime: Boolean,
        val displayEta: Boolean,
        val filterIfNoEta: Boolean,
        val etaDeadlineInHours: Long?,
        val showLoading: Boolean,
        val onOpen: (ICCategoryForwardCollectionHub) -> Unit
    )
}
