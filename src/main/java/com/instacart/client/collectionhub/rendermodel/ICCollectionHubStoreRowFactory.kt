/*
 * Builds a store row for one retailer section of the collection hub, filling its text,
 * availability and logo from the retailer data through the shared store row factory. Selecting the
 * row fires a formula callback that runs ICCollectionHubStoreRowFactoryOnSelectedTransition, which
 * holds this factory to reach its analytics and navigation helpers.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.collectionhub.ICCollectionHubAnalytics
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.design.organisms.StoreRow
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.formula.Snapshot

/**
 * hubAnalytics is public because the selection transition reads it when tracking the retailer
 * click.
 */
class ICCollectionHubStoreRowFactory(
    private val storeRowFactory: ICStoreRowFactory,
    val hubAnalytics: ICCollectionHubAnalytics,
) : ICCollectionHubNavigateTransition {

    /**
     * The snapshot supplies the callback context, a null retailerClickEvent skips click tracking,
     * and sectionRank is reported with the click.
     */
    data class Params(
        val snapshot: Snapshot<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
        val retailerSection: ICSection.Single<ICRetailerServices>,
        val retailerClickEvent: TrackingEvent?,
        val sectionRank: Int,
        val collectionHubLayout: ICCollectionHubLayout,
        val collectionHubData: ICCollectionHubData,
        val changeRetailerOutput: ICChangeRetailerFormula.Output
    )

    /**
     * One store row for the retailer of the section; selecting it switches to that retailer and
     * navigates once the change succeeds.
     */
    fun create(params: Params): StoreRow {
        /**
         * Pickup text falls back to an empty string when pickupInfo or its string is null, and a
         * missing logo image yields no image.
         */
        val retailer = params.retailerSection.element.data
        return storeRowFactory.createStoreRow(
            retailer = retailer,
            deliveryStringFactory = { retailer.deliveryString },
            pickupStringFactory = { retailer.pickupInfo?.pickupString.orEmpty() },
            availability = storeRowFactory.additionalServiceAvailability(
                eta = retailer.pickupEta,
                prop = retailer.deliveryValueProp
            ),
            logoImageFactory = { image -> image?.let { CoilNonItemImage.GraphImage(it) } },
            onSelected = params.snapshot.context.callback(
                ICCollectionHubStoreRowFactoryOnSelectedTransition(this, retailer, params)
            )
        )
    }
}
