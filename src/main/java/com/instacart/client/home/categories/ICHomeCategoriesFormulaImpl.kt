/*
 * Builds the home category carousel row. On each evaluation it keeps the categories that at least
 * one retailer can serve, wraps each one in a view-tracked render model with its own selection
 * callback, and pairs the list with carousel state from a child formula. Taps go through
 * ICHomeCategoryCallbackTransition to the input's callback, and a start event triggers
 * TrackSectionLoadTransition when the section asks for load tracking.
 */
package com.instacart.client.home.categories

import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula

class ICHomeCategoriesFormulaImpl(
    val analytics: ICPageAnalytics,
    val carouselStateFormula: ICCarouselStateFormula
) : StatelessFormula<ICHomeCategoriesFormula.Input, ICHomeCategoriesFormula.Output>(), ICHomeCategoriesFormula {

    override fun Snapshot<ICHomeCategoriesFormula.Input, Unit>.evaluate(): Evaluation<ICHomeCategoriesFormula.Output> {
        val section = input.categories
        // Carousel state comes from a child formula run with Unit input and is passed to the row
        // unchanged.
        val carouselState = context.child(carouselStateFormula, Unit)
        val retailers = input.retailers
        val categories = when (retailers) {
            // No category is shown until retailers are known; showLoading below is then the only
            // signal the row gives.
            null -> emptyList()
            else -> input.categories.elements.filter {
                // A category survives when any retailer supports its variant, so an empty retailer
                // list filters out every category. For example, "pickup" stays only if some
                // retailer is pickup-only, and an unlisted variant such as "bakery" must appear in
                // some retailer's categories.
                when (val variant = it.data.categoryVariant) {
                    "new" -> retailers.any { retailer -> retailer.promoted }
                    "alcohol" -> retailers.any { retailer -> retailer.alcoholAllowed || retailer.categories.contains("alcohol") }
                    "pickup" -> retailers.any { retailer -> retailer.isPickupOnly }
                    else -> retailers.any { retailer -> retailer.categories.contains(variant) }
                }
            }.map { element ->
                val category = element.data
                // Categories without their own view event fall back to a generic home.display
                // event tagged element_type category_filters.
                val trackingParams = category.viewTrackingEvent ?: TrackingEvent(
                    name = "home.display",
                    properties = ICGraphQLMapWrapper(
                        mapOf("element_type" to "category_filters")
                    )
                )
                val graphImage = category.icon
                // Each model goes to the view tracker with its section, element and event. The
                // callback is keyed by the element's load id so each row gets a distinct callback.
                // selected is true only where the input's selected variant equals the category's.
                input.viewAnalyticsTracker.trackableRow(
                    context = context,
                    section = section,
                    element = element,
                    event = trackingParams,
                    model = ICHomeCategoryRenderModel(
                        categoryIcon = CoilNonItemImage.GraphImage(graphImage),
                        categoryLabel = category.label,
                        categoryVariant = category.categoryVariant,
                        selected = input.selectedCategoryVariant == category.categoryVariant,
                        hubShortcutsDynamicBadgingVariant = input.hubShortcutsDynamicBadgingVariant,
                        optimizeLoadingVariant = input.optimizeLoadingVariant,
                        badge = category.badge.takeIf { input.hubShortcutsDynamicBadgingVariant },
                        onSelected = context.callback(
                            key = element.elementLoadId,
                            transition = ICHomeCategoryCallbackTransition(
                                impl = this@ICHomeCategoriesFormulaImpl,
                                section = section,
                                element = element,
                                category = category,
                                input = input
                            )
                        )
                    )
                )
            }
        }

        // The divider is the inverse of the input variant: it shows only without dynamic badging.
        val row = ICHomeCategoriesRowRenderModel(
            categories = categories,
            carouselState = carouselState,
            showDivider = !input.hubShortcutsDynamicBadgingVariant,
            showLoading = input.showLoading && input.retailers == null
        )
        return Evaluation(
            output = ICHomeCategoriesFormula.Output(row = row),
            updates = context.updates {
                // The section-load event is registered only when the section carries load-tracking
                // props, and filter_type marks it as coming from the category filter.
                if (section.props.loadTracking != null) {
                    onEvent(
                        StartEventStream(section.props.pageLoadId),
                        TrackSectionLoadTransition(analytics = analytics, section = section, additionalProperties = mapOf("filter_type" to "category_filter"))
                    )
                }
            }
        )
    }
}
