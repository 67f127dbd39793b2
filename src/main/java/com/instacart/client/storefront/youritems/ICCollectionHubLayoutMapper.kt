/*
 * Converts a collection-hub layout query result into the flat ICCollectionHubLayout model, as an
 * RxJava Function that can be passed to map. Every field tolerates a missing collectionHub: text
 * falls back to an empty string, flags become false, the hub variant falls back to "hide" and the
 * banner to Hide. Coachmark text, tracking names, image and redirects stay null.
 */
package com.instacart.client.storefront.youritems

import com.instacart.client.collectionhub.CollectionHubLayoutQuery
import com.instacart.client.collectionhub.ICCollectionHubBannerVariant
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import io.reactivex.rxjava3.functions.Function

internal object ICCollectionHubLayoutMapper : Function<CollectionHubLayoutQuery.ViewLayout, ICCollectionHubLayout> {

    override fun apply(layout: CollectionHubLayoutQuery.ViewLayout): ICCollectionHubLayout {
        val collectionHub = layout.collections.collectionHub
        // The "show" comparisons are exact, so "hide", any other value or a null hub all give
        // false for the selector and the always-open badge; viewMoreString comes from itemGrid,
        // not the hub.
        return ICCollectionHubLayout(
            addressSelectorCoachmarkText = collectionHub?.addressSelectorCoachmarkTextString,
            addressSelectorVariant = collectionHub?.addressSelectorVariant == "show",
            allLabelString = collectionHub?.allLabelString ?: "",
            collectionHubVariant = collectionHub?.collectionHubVariant ?: "hide",
            bannerVariant = collectionHub?.bannerVariant?.let {
                // A present banner string is parsed by ICCollectionHubBannerVariant.fromString;
                // only an absent one is forced to Hide here.
                ICCollectionHubBannerVariant.fromString(
                    variant = it
                )
            } ?: ICCollectionHubBannerVariant.Hide,
            bannerViewTrackingEventName = collectionHub?.bannerViewTrackingNameString,
            bannerClickTrackingEventName = collectionHub?.bannerClickTrackingNameString,
            emptyTitle = collectionHub?.emptyState?.titleString ?: "",
            emptyDescription = collectionHub?.emptyState?.bodyString ?: "",
            emptyImage = collectionHub?.emptyState?.iconImage?.fragments?.imageModel,
            showAlwaysOpenBadge = collectionHub?.alwaysOpenBadgeVariant == "show",
            viewMoreString = layout.collections.itemGrid?.viewMoreString ?: "",
            categoryRedirect = layout.collections.collectionHub?.collectionHubRedirect?.categoryString,
            childCollectionSlugRedirect = layout.collections.collectionHub?.collectionHubRedirect?.childCollectionSlugString
        )
    }
}
