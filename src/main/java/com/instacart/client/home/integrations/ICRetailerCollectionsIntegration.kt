package com.instacart.client.home.integrations

import com.google.android.gms.measurement.internal.zzdu
import com.instacart.client.graphql.core.type.ResolversCollectionsCategoryCollectionsResolverCategoryType
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.home.retailers.ICNavigateToPickupFlow
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.client.retailercollections.analytics.ICRetailerCollectionsAnalytics

/**
 * Adds the retailer-collections module to the home screen when the layout asks for it.
 */
class ICRetailerCollectionsIntegration(
    val retailerCollectionsFormula: ICRetailerCollectionsFormula,
    val retailerCollectionsAnalytics: ICRetailerCollectionsAnalytics
) {
    /**
     * Returns an empty list when the layout has no retailerCollections entry; otherwise it holds
     * the child formula's output.
     */
    fun apply(config: ICHomeContentConfig): List<Any> {
        val modules = mutableListOf<Any>()
        // Read once into a local so the smart cast to non-null holds for the fields read below.
        val retailerCollectionsLayout = config.layout.retailerCollections
        if (retailerCollectionsLayout != null) {
            // The whole child input is rebuilt from config on each call; every callback forwards
            // to the home input, mapping collection objects to retailer id and slug, or retailer
            // id and collection id.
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
                    onNavigateToStorefrontThenCollection = { collection ->
                        config.input.onNavigateToStorefrontThenCollection(
                            ICHomeFormula.ICNavigateToRetailerCollection(
                                retailerId = collection.retailerId,
                                slug = collection.slug
                            )
                        )
                    },
                    onNavigateToStorefrontThenCollectionSubject = { collection ->
                        config.input.onNavigateToStorefrontThenCollectionSubject(
                            ICHomeFormula.ICNavigateToRetailerCollectionSubject(
                                retailerId = collection.retailerId,
                                collectionId = collection.id
                            )
                        )
                    },
                    deliveryServiceText = config.layout.retailers?.serviceDeliveryString ?: "",
                    pickupServiceText = config.layout.retailers?.servicePickupString ?: "",
                    headerString = retailerCollectionsLayout.headerString,
                    promotedHeaderString = retailerCollectionsLayout.saleHeaderString,
                    viewAnalyticsTracker = config.viewAnalyticsTracker,
                    keywords = emptyList(),
                    homeLoadId = config.response.homeLoadId,
                    analyticsView = "retailer_recommendation",
                    analytics = retailerCollectionsAnalytics,
                    collectionsPosition = 1,
                    treatmentMetadata = emptyMap(),
                    collectionType = ResolversCollectionsCategoryCollectionsResolverCategoryType.RETAILERRECOMMENDATION.rawValue,
                    postalCode = config.postalCode,
                    newLoadTrackingEvent = retailerCollectionsLayout.newLoadTrackingEvent?.fragments?.trackingEvent,
                    newViewTrackingEvent = retailerCollectionsLayout.newViewTrackingEvent?.fragments?.trackingEvent,
                    newClickTrackingEvent = retailerCollectionsLayout.newClickTrackingEvent?.fragments?.trackingEvent?.let { zzdu.`_access$replaceElementType`(it, "retailer") },
                    collectionsLoadTrackingEvent = retailerCollectionsLayout.newLoadTrackingEvent?.fragments?.trackingEvent?.let { zzdu.`_access$replaceElementType`(it, "department") },
                    collectionsViewTrackingEvent = retailerCollectionsLayout.newViewTrackingEvent?.fragments?.trackingEvent?.let { zzdu.`_access$replaceElementType`(it, "department") },
                    collectionsClickTrackingEvent = retailerCollectionsLayout.newClickTrackingEvent?.fragments?.trackingEvent?.let { zzdu.`_access$replaceElementType`(it, "department") }
                )
            ))
        }
        // Service texts fall back to empty strings when the layout has no retailers entry.
        return modules
    }
}
