package com.instacart.client.storefront.youritems

import com.instacart.client.collectionhub.CollectionHubLayoutQuery
import com.instacart.client.collectionhub.ICCollectionHubBannerVariant
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the collection hub layout query into a view model, and fills every missing field with a
 * "hidden" or empty default so a null collectionHub still builds a valid layout.
 */
internal object ICCollectionHubLayoutMapper : Function<CollectionHubLayoutQuery.ViewLayout, ICCollectionHubLayout> {

    override fun apply(layout: CollectionHubLayoutQuery.ViewLayout): ICCollectionHubLayout {
        // When collectionHub is null, selector, badge and banner are off, the variant is "hide",
        // and the text fields are empty or null.
        val collectionHub = layout.collections.collectionHub
        return ICCollectionHubLayout(
            addressSelectorTitle = collectionHub?.addressSelectorCoachmarkTextString,
            addressSelectorEnabled = collectionHub?.addressSelectorVariant == "show",
            allCollectionTitle = collectionHub?.allLabelString ?: "",
            collectionHubVariant = collectionHub?.collectionHubVariant ?: "hide",
            collectionHubBannerVariant = collectionHub?.bannerVariant?.let {
                // Only a present bannerVariant is parsed; when it is absent, the banner falls back
                // to Hide.
                ICCollectionHubBannerVariant.fromString(
                    text = it
                )
            } ?: ICCollectionHubBannerVariant.Hide,
            collectionHubBannerViewTrackingName = collectionHub?.bannerViewTrackingNameString,
            collectionHubBannerClickTrackingName = collectionHub?.bannerClickTrackingNameString,
            emptyStateTitle = collectionHub?.emptyState?.titleString ?: "",
            emptyStateDeliveryInfo = collectionHub?.emptyState?.bodyString ?: "",
            emptyStateIcon = collectionHub?.emptyState?.iconImage?.fragments?.imageModel,
            showSyncPricesBadge = collectionHub?.alwaysOpenBadgeVariant == "show",
            allItemsPillLabel = layout.collections.itemGrid?.viewMoreString ?: "",
            childCollectionTitle = layout.collections.collectionHub?.collectionHubRedirect?.categoryString,
            childCollectionSlug = layout.collections.collectionHub?.collectionHubRedirect?.childCollectionSlugString
        )
    }
}
