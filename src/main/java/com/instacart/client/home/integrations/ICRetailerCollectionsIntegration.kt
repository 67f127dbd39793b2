/*
 * Builds the home page's retailer collections module when the layout has one. It runs the retailer
 * collections formula as a child of the config's context and wires the child's navigation
 * callbacks to the home input. Header strings, service strings, the postal code, the load id and
 * the view tracker all come from the home content config. The layout's load, view and click
 * tracking events are each split into a retailer variant and a department variant, which differ
 * only in their element_type property.
 */
package com.instacart.client.home.integrations

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.ResolversCollectionsCategoryCollectionsResolverCategoryType
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.home.retailers.ICNavigateToPickupFlow
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.client.retailercollections.analytics.ICRetailerCollectionsAnalytics

class ICRetailerCollectionsIntegration(
    val retailerCollectionsFormula: ICRetailerCollectionsFormula,
    val retailerCollectionsAnalytics: ICRetailerCollectionsAnalytics
) {
    /**
     * Returns an empty list when layout.retailerCollections is null. Otherwise the list holds
     * whatever the child formula produced. The element type is Any, so callers receive untyped
     * module items.
     */
    fun apply(config: ICHomeContentConfig): List<Any> {
        val modules = mutableListOf<Any>()
        val retailerCollectionsLayout = config.layout.retailerCollections
        // The whole module is skipped without this layout section, because its header strings and
        // tracking events are read from it.
        if (retailerCollectionsLayout != null) {
            // Retailer collections and plain collections both navigate to the storefront and then
            // to the collection, using retailerId and slug. A collection subject instead passes
            // the collection's id as subjectId. The service strings fall back to "" when the
            // layout has no retailers section, and the postal code falls back to "" when it is
            // null. Each tracking event is null when the layout event or its trackingEvent
            // fragment is missing.
            modules.addAll(config.context.child(
                retailerCollectionsFormula,
                ICRetailerCollectionsFormula.Input(
                    cacheKey = config.cacheKey,
                    onNavigateToRetailer = { retailerId ->
                        config.input.navigateToRetailer(retailerId)
                    },
                    onNavigateToPickupFlow = { retailerId ->
                        config.input.onNavigateToPickupFlow(ICNavigateToPickupFlow(retailerId = retailerId))
                    },
                    onNavigateToRetailerCollection = { retailerCollection ->
                        config.input.onNavigateToStorefrontThenCollection(
                            ICHomeFormula.ICNavigateToRetailerCollection(
                                retailerId = retailerCollection.retailerId,
                                slug = retailerCollection.slug
                            )
                        )
                    },
                    onNavigateToCollection = { collection ->
                        config.input.onNavigateToStorefrontThenCollection(
                            ICHomeFormula.ICNavigateToRetailerCollection(
                                retailerId = collection.retailerId,
                                slug = collection.slug
                            )
                        )
                    },
                    onNavigateToCollectionSubject = { collection ->
                        config.input.onNavigateToStorefrontThenCollectionSubject(
                            ICHomeFormula.ICNavigateToRetailerCollectionSubject(
                                retailerId = collection.retailerId,
                                subjectId = collection.id
                            )
                        )
                    },
                    serviceDeliveryString = config.layout.retailers?.serviceDeliveryString ?: "",
                    servicePickupString = config.layout.retailers?.servicePickupString ?: "",
                    headerString = retailerCollectionsLayout.headerString,
                    saleHeaderString = retailerCollectionsLayout.saleHeaderString,
                    viewAnalyticsTracker = config.viewAnalyticsTracker,
                    // No explicit retailer ids: every available retailer is shown with its
                    // headers, and collections come from one unbatched fetch.
                    retailerIds = emptyList(),
                    category = ResolversCollectionsCategoryCollectionsResolverCategoryType.RETAILERRECOMMENDATION.rawValue,
                    batchSize = 1,
                    sectionType = "retailer_recommendation",
                    pageLoadId = config.response.homeLoadId,
                    analytics = retailerCollectionsAnalytics,
                    postalCode = config.postalCode.orEmpty(),
                    retailerLoadTrackingEvent = retailerCollectionsLayout.newLoadTrackingEvent?.fragments?.trackingEvent?.replaceElementType("retailer"),
                    retailerViewTrackingEvent = retailerCollectionsLayout.newViewTrackingEvent?.fragments?.trackingEvent?.replaceElementType("retailer"),
                    retailerClickTrackingEvent = retailerCollectionsLayout.newClickTrackingEvent?.fragments?.trackingEvent?.replaceElementType("retailer"),
                    collectionsLoadTrackingEvent = retailerCollectionsLayout.newLoadTrackingEvent?.fragments?.trackingEvent?.replaceElementType("department"),
                    collectionsViewTrackingEvent = retailerCollectionsLayout.newViewTrackingEvent?.fragments?.trackingEvent?.replaceElementType("department"),
                    collectionsClickTrackingEvent = retailerCollectionsLayout.newClickTrackingEvent?.fragments?.trackingEvent?.replaceElementType("department")
                )
            ))
        }
        return modules
    }
}

/**
 * The same event with its "element_type" property set to [elementType], so one layout event serves
 * both the retailer rows and the collection rows.
 */
private fun TrackingEvent.replaceElementType(elementType: String): TrackingEvent =
    copy(properties = ICGraphQLMapWrapper(properties.value + ("element_type" to elementType)))
