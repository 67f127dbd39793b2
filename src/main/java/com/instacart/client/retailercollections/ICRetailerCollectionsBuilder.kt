/*
 * Builds render models for the retailer collections screen: placeholder rows while loading, and
 * trackable store rows for single-retailer sections. Loading rows are appended to a list the
 * caller owns, and the input flags choose between plain retailer skeletons and collection-style
 * skeletons. Each store row is a design-system row from the store row factory, wrapped by the view
 * analytics tracker so its view event can be logged. Selecting a row is wired to a Formula
 * callback keyed by the retailer id.
 */
package com.instacart.client.retailercollections

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula
import com.instacart.design.organisms.StoreRow
import com.instacart.formula.FormulaContext

class ICRetailerCollectionsBuilder(
    private val storeRowFactory: ICStoreRowFactory,
    internal val carouselStateFormula: ICCarouselStateFormula,
) {

    /**
     * Adds nothing when showLoadingRows is false, or when repeat is below 1 because 1..repeat is
     * then empty; with repeat 3 and hideCollections true it adds loading-more-retailers-1 through
     * loading-more-retailers-3.
     */
    fun renderLoadingRows(render: ICRetailerCollectionsFormula.Input, repeat: Int, renderModels: MutableList<Any>) {
        if (render.showLoadingRows) {
            // Row ids are numbered from 1
            for (id in 1..repeat) {
                // Each skeleton type has its own id prefix, so ids from the two kinds never
                // overlap.
                if (render.hideCollections) {
                    renderModels.add(
                        ICLoadingRetailerRowRenderModel(id = "loading-more-retailers-$id")
                    )
                } else {
                    renderModels.add(
                        ICLoadingRetailerCollectionsRowRenderModel(id = "loading-more-retailer-collections-$id")
                    )
                }
            }
        }
    }

    fun createStoreRow(
        input: ICRetailerCollectionsFormula.Input,
        section: ICSection.Single<ICRetailerServices>,
        context: FormulaContext<ICRetailerCollectionsFormula.Input, ICRetailerCollectionsFormulaImpl.State>,
    ): ICTrackableRow<StoreRow> {
        val service = section.element.data
        // Availability is built from the pickup ETA alone with no prop, and a null logo image
        // stays null.
        return input.viewAnalyticsTracker.trackableRow(
            context = context,
            section = section,
            element = section.element,
            model = storeRowFactory.createStoreRow(
                retailer = service,
                deliveryStringFactory = { input.serviceDeliveryString },
                pickupStringFactory = { input.servicePickupString },
                availability = storeRowFactory.additionalServiceAvailability(
                    eta = service.pickupEta,
                    prop = null
                ),
                logoImageFactory = { image -> image?.let { CoilNonItemImage.GraphImage(it) } },
                onSelected = context.callback(service.id) { _ ->
                    transition {
                        // Keying the callback by service.id gives each retailer row its own
                        // callback across renders; the section is passed along with the retailer.
                        input.onRetailerClick(section, service)
                    }
                }
            ),
            event = input.retailerViewTrackingEvent,
        )
    }
}
