/*
 * Builds the view-more call-to-action row for a child collection on the collection hub. Params
 * reads the retailer, the selected collection and its tracking events from a formula snapshot
 * once, when it is constructed. create turns those values into a centred flat button and wires two
 * transitions: one for clicks and one for viewability. Both transitions get this factory for its
 * analytics, and the click transition also uses it for navigation.
 */
package com.instacart.client.collectionhub.rendermodel

import android.view.Gravity
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.collectionhub.ICCollectionHubAnalytics
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.collectionhub.data.ICCollectionHubTrackingEvents
import com.instacart.client.core.views.button.ICFlatButtonModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.formula.Snapshot

class ICCollectionHubChildCollectionCtaRenderModelFactory(
    val analytics: ICCollectionHubAnalytics
) : ICCollectionHubNavigateTransition {

    /**
     * A centred flat "view more" button; its click and viewable callbacks are keyed by
     * Params.key.
     */
    fun create(params: Params): ICTrackableRow<ICFlatButtonModel> {
        val context = params.snapshot.context
        // onFirstPixel does nothing, so view tracking happens only through onViewable.
        return ICTrackableRow(
            type = ICFlatButtonModel(
                id = params.key,
                text = params.viewMoreString,
                onClick = context.callback(params.key, ICCollectionHubChildCollectionClickTransition(this, params, params)),
                gravity = Gravity.CENTER
            ),
            onFirstPixel = {},
            onViewable = context.eventCallback(params.key, ICCollectionHubChildCollectionViewableTransition(params, this, params))
        )
    }

    data class Params(
        val snapshot: Snapshot<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
        val retailerId: String,
        val viewMoreString: String,
        val collectionHubData: ICCollectionHubData,
        val changeRetailerOutput: ICChangeRetailerFormula.Output,
        val sectionCapacity: Int,
        val sectionRank: Int,
    ) {
        val collectionId: String? = snapshot.state.selectedCollection?.data?.id
        val collectionSlug: String? = snapshot.state.selectedCollection?.data?.slug
        /**
         * The key is built from the retailer and collection ids. For example, retailer "42" with
         * collection "7" gives "42_7_view_more", and with no selected collection it gives
         * "42__view_more".
         */
        val key: String = "${retailerId}_${collectionId.orEmpty()}_view_more"
        /**
         * This value is null when no collection is selected, and both transitions then skip
         * tracking.
         */
        val trackingEvents: ICCollectionHubTrackingEvents? = snapshot.state.selectedCollection?.data?.trackingEvents
        val collectionHubCategory = snapshot.input.key.collection
        /**
         * The load id falls back to an empty string when no collection is selected.
         */
        val elementLoadId = snapshot.state.selectedCollection?.elementLoadId.orEmpty()

        /**
         * The layout type is always Grid, and the page view id is read from the snapshot's state
         * when this method is called.
         */
        fun createAnalyticsParams(event: TrackingEvent) = ICCollectionHubAnalytics.Params.ViewMore(
            event = event,
            collectionHubCategory = collectionHubCategory,
            retailerId = retailerId,
            collectionId = collectionId,
            collectionSlug = collectionSlug,
            layoutType = ICItemCardLayoutFormula.LayoutType.Grid,
            collectionElementLoadId = elementLoadId,
            pageViewId = snapshot.state.pageViewId,
            sectionCapacity = sectionCapacity,
            sectionRank = sectionRank,
            viewMoreString = viewMoreString
        )
    }
}
