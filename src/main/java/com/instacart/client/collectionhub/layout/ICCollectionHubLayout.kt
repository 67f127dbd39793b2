/*
 * Immutable bundle of the collection hub's layout settings: label and empty-state text, banner
 * variant with its view and click tracking event names, badge and address-selector flags, and
 * optional category and child-collection redirect values.
 */
package com.instacart.client.collectionhub.layout

import com.instacart.client.collectionhub.ICCollectionHubBannerVariant
import com.instacart.client.graphql.core.fragment.ImageModel

/**
 * Nullable fields may be absent in the layout, so readers must handle null coachmark text,
 * tracking names, empty image and redirects.
 */
data class ICCollectionHubLayout(
    val addressSelectorCoachmarkText: String?,
    val addressSelectorVariant: Boolean,
    val allLabelString: String,
    val collectionHubVariant: String,
    val bannerVariant: ICCollectionHubBannerVariant,
    val bannerViewTrackingEventName: String?,
    val bannerClickTrackingEventName: String?,
    val emptyTitle: String,
    val emptyDescription: String,
    val emptyImage: ImageModel?,
    val showAlwaysOpenBadge: Boolean,
    val viewMoreString: String,
    val categoryRedirect: String?,
    val childCollectionSlugRedirect: String?,
)
