/*
 * Builds the home feed entries for one category-forward module by running ICCategoryForwardFormula
 * as a child of the home formula context. apply looks up the category's hub in the response, and
 * returns an empty list when there is none. Otherwise it combines the hub's tracking data, the
 * layout's per-category delivery value prop, location data and the Category's ETA flags into the
 * formula Input. Clicks in the module go back through config.input, to either the collection hub
 * or a category surface.
 */
package com.instacart.client.home.integrations

import com.instacart.client.autosuggest.impl.orZero
import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.categoryforward.ICCategoryForwardCategory
import com.instacart.client.categoryforward.ICCategoryForwardFormula
import com.instacart.client.categoryforward.ICCategoryForwardTrackingEvents
import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType
import com.instacart.client.home.ICHomeDeveloperConfig

class ICCategoryForwardIntegration(
    private val categoryForwardFormula: ICCategoryForwardFormula
) {
    fun apply(config: ICHomeContentConfig, category: Category): List<Any> {
        // The lookup uses the lowercase value, for example "ready_meals" for Meals. A category
        // missing from the response renders nothing, and the child formula is never started for
        // it.
        val hub = config.response.categoryForwardData?.get(category.value) ?: return emptyList()

        val categoryForwardVariant = config.layout.categoryForwardModule
        // This is read once here and captured by the callback below, so a click acts on the
        // variant seen the last time apply ran.
        val navigateToHubVariant = categoryForwardVariant?.navigateToHubVariant.toBoolean()

        // Layout lists are matched on the enum name ("Meals"), not on value ("ready_meals"). No
        // match, or no prop, gives null, and a missing icon becomes an empty string.
        val deliveryValueProp = categoryForwardVariant
            ?.categoryForwardCategoryLists
            ?.find { it.categoryString == category.name }
            ?.deliveryValueProp
            ?.let { prop ->
                ICCategoryForwardCategory.DeliveryValueProp(
                    prop.textString,
                    prop.iconString.orEmpty(),
                    prop.textColor
                )
            }

        return config.context.child(
            categoryForwardFormula,
            ICCategoryForwardFormula.Input(
                config.cacheKey,
                category.value,
                config.config.currentZipCode.orEmpty(),
                config.config.bundle.currentPostalCode?.lat?.toDouble().orZero(),
                config.config.bundle.currentPostalCode?.lon?.toDouble().orZero(),
                config.response.homeLoadId.value,
                hub.element.data as ICCategoryForwardTrackingEvents?,
                deliveryValueProp,
                category.filterByTime,
                category.displayEta,
                category.filterIfNoEta,
                category.etaDeadlineInHours,
                ICHomeDeveloperConfig.loadingStateOverride.useModulesLoading(
                    config.layout.options.homeJumpinessIssueNativeVariant.asVariantBoolean()
                ),
                config.context.eventCallback("category-forward-module-$category") { hubCollectionHub: ICCategoryForwardFormula.ICCategoryForwardCollectionHub ->
                    // With the hub variant the collection hub opens; otherwise the category's surface
                    // ("produce" -> ProduceSurface; unknown names still map to a type).
                    if (navigateToHubVariant) {
                        transition { config.input.onNavigateToCollectionHub(hubCollectionHub.category, hubCollectionHub.childCollection) }
                    } else {
                        transition {
                            config.input.onNavigateToCategorySurface(
                                ContentManagementNavigateToCategorySurfaceCategorySurfaceType.safeValueOf(hubCollectionHub.category.capitalize() + "Surface")
                            )
                        }
                    }
                }
            )
        )
    }

    /**
     * value is both the response key and the id passed to the formula. The three flags and
     * etaDeadlineInHours drive ETA filtering and display. Only Convenience sets a deadline (5
     * hours) and filterIfNoEta; every other entry leaves the deadline null.
     */
    enum class Category(
        val value: String,
        val filterByTime: Boolean,
        val displayEta: Boolean,
        val filterIfNoEta: Boolean,
        val etaDeadlineInHours: Long? = null
    ) {
        Convenience(
            value = "convenience",
            filterByTime = true,
            displayEta = true,
            filterIfNoEta = true,
            etaDeadlineInHours = 5L
        ),
        Bulk("bulk_v2", filterByTime = false, displayEta = false, filterIfNoEta = false),
        Alcohol(value = "alcohol", filterByTime = false, displayEta = true, filterIfNoEta = false),
        Grocery(value = "grocery", filterByTime = false, displayEta = false, filterIfNoEta = false),
        Meals(value = "ready_meals", filterByTime = true, displayEta = true, filterIfNoEta = false),
        Gifts("gifts", filterByTime = false, displayEta = true, filterIfNoEta = false);
    }
}
