/*
 * Bundles the inputs a collection hub screen is built from: title and banner, the collection tabs
 * and retailers wrapped in ICSection types, the current location, navigation types and layout
 * choices.
 */
package com.instacart.client.collectionhub.data

import com.instacart.client.collectionhub.CurrentLocationQuery
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.page.analytics.ICSection

/**
 * Collections form one ICSection.List, while each retailer is its own ICSection.Single. Of the
 * navigation fields, only navigationSubType may be null.
 */
data class ICCollectionHubData(
    val id: String,
    val title: String,
    val bannerData: ICCollectionBannerData?,
    val collections: ICSection.List<CollectionHubCollection>,
    val retailers: List<ICSection.Single<ICRetailerServices>>,
    val currentLocation: CurrentLocationQuery.Data,
    val navigationType: ICCollectionHubNavigationType,
    val navigationSubType: ICCollectionHubNavigationSubType?,
    val quickAddPriceVisibility: ICItemQuickAddAndPriceVisibility,
    val showOverviewTab: Boolean,
    val overviewTabImage: ImageModel?,
    val itemLayout: ICCollectionHubItemLayout,
    val tabLayout: ICCollectionHubTabLayout
)
