/*
 * Maps module type strings to the step section providers for the order-rating screen. Rating
 * modules, replacement-pair modules and formatted-text-header modules are each routed to their own
 * provider.
 */
package com.instacart.client.rate.order

import androidx.collection.arrayMapOf
import com.instacart.client.api.modules.ICModules
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.rate.order.rating.ICRatingStepSectionProvider
import com.instacart.client.rate.order.replacements.ICReplacementHeaderStepSectionProvider
import com.instacart.client.rate.order.replacements.ICReplacementRowStepSectionProvider

class ICOrderRatingSectionProviders(
    val ratingSectionProvider: ICRatingStepSectionProvider,
    val replacementRowSectionProvider: ICReplacementRowStepSectionProvider,
    val replacementHeaderSectionProvider: ICReplacementHeaderStepSectionProvider
) {
    /**
     * Each key is the type value of a module constant, and only these three types have an entry in
     * this map.
     */
    val providers = ICModuleSectionProviders(
        arrayMapOf(
            ICModules.TYPE_RATINGS_RATING.type to ratingSectionProvider,
            ICModules.TYPE_ORDER_SUCCESS_REPLACEMENT_PAIR.type to replacementRowSectionProvider,
            ICModules.TYPE_FORMATTED_TEXT_HEADER.type to replacementHeaderSectionProvider
        )
    )

}
