/*
 * Builds one carousel store card from a store index, a retailer and a location, and is shaped as a
 * function so it can be applied per store. Each card joins a store row from the formula's render
 * model generator, optional pickup service info and a shop button. Tapping the button runs the
 * carousel select transition for that exact retailer and location.
 */
package com.instacart.client.pickupv4

import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.client.pickupv4.stores.ICPickupV4StoreRenderModel
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.formula.Snapshot

internal class ICPickupV4CarouselStoreRenderer(
    private val formula: ICPickupV4Formula,
    private val retailersPickupInfo: List<ICRetailerServiceInfo>?,
    private val viewLayoutEvent: PickupViewLayoutQuery.PickupChooser?,
    private val snapshot: Snapshot<ICPickupV4Formula.Input, ICPickupV4Formula.State>
) : (Int, ICPickupV4RetailersQueryFormula.Retailer, ICPickupV4RetailersQueryFormula.Location) -> ICPickupV4StoreRenderModel {

  override fun invoke(storeIndex: Int, retailer: ICPickupV4RetailersQueryFormula.Retailer, location: ICPickupV4RetailersQueryFormula.Location): ICPickupV4StoreRenderModel {
    val retailerId = retailer.pickupRetailer.retailer.id
    // The callback key and the button id share one pattern, so retailer 7 with location 12 gives
    // "button-7-12". Each store therefore gets a distinct callback.
    val retailerLocationId = location.location.retailerLocationId

    // The info lookup must match both retailer id and location id. When the list is null or has no
    // match, the row gets null info.
    return ICPickupV4StoreRenderModel(
        index = storeIndex,
        storeRow = formula.renderModelGenerator.makeCarouselStoreRow(
            retailer = retailer.pickupRetailer,
            location = location.location,
            info = retailersPickupInfo?.find { it.retailerId == retailerId && it.retailerLocationId == retailerLocationId }
        ),
        // The shop button reads the layout's shop string; it stays empty until the layout loads.
        button = ICButtonRenderModel(
            text = viewLayoutEvent?.retailers?.shopStoreString.orEmpty(),
            onTap = snapshot.context.callback("button-$retailerId-$retailerLocationId", ICPickupV4CarouselSelectTransition(formula, retailer, location, viewLayoutEvent)),
            id = "button-$retailerId-$retailerLocationId"
        )
    )
  }
}
