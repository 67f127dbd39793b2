/*
 * Defines the contract for a formula that turns retailer data, a section of home categories and
 * variant flags into one category row model, and reports taps through the input's callback.
 */
package com.instacart.client.home.categories

import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.formula.IFormula

interface ICHomeCategoriesFormula : IFormula<ICHomeCategoriesFormula.Input, ICHomeCategoriesFormula.Output> {

    data class Output(
        val row: ICHomeCategoriesRowRenderModel
    )

    /**
     * A null retailers list means retailer data is not yet known, and the implementation then
     * renders no categories.
     */
    data class Input(
        val retailers: List<ICRetailerServices>?,
        val categories: ICSection.List<ICHomeCategory>,
        val selectedCategoryVariant: String?,
        val hubShortcutsDynamicBadgingVariant: Boolean,
        val optimizeLoadingVariant: Boolean,
        val showLoading: Boolean,
        val viewAnalyticsTracker: ICViewAnalyticsTracker,
        val onCategorySelected: (category: ICHomeCategory) -> Unit
    )
}
