/*
 * Builds the map marker model for one store location of a retailer. Ids, logo and coordinates come
 * from the query data, and visibility comes from the formula state held in the snapshot.
 */
package com.instacart.client.pickupv4

import com.google.android.gms.maps.model.LatLng
import com.instacart.client.pickupv4.map.ICPickupV4MapIcon
import com.instacart.client.pickupv4.map.ICPickupV4MapRenderModel
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.formula.Snapshot

/**
 * The snapshot is fixed at construction, so every marker built by one renderer reads the same
 * state.
 */
internal class ICPickupV4MapStoreRenderer(
  val snapshot: Snapshot<ICPickupV4Formula.Input, ICPickupV4Formula.State>
) : (Int, ICPickupV4RetailersQueryFormula.Retailer, ICPickupV4RetailersQueryFormula.Location) -> ICPickupV4MapRenderModel.Store {
  override fun invoke(
    retailerIndex: Int,
    retailer: ICPickupV4RetailersQueryFormula.Retailer,
    location: ICPickupV4RetailersQueryFormula.Location
  ): ICPickupV4MapRenderModel.Store {
    // Markers of the same retailer share retailerId and logo, while warehouseId and elementLoadId
    // come from each location. Visibility is decided by retailer id through showRetailer, so all
    // markers of one retailer show or hide together.
    return ICPickupV4MapRenderModel.Store(
      warehouseId = location.location.retailerLocationId,
      retailerId = retailer.pickupRetailer.retailer.id,
      logo = ICPickupV4MapIcon(retailer.pickupRetailer.viewSection.logoImage.fragments.imageModel),
      latLon = location.location.coordinates.fragments.coordinates.run {
        // Copies the query's coordinate fragment into a Google Maps LatLng.
        LatLng(latitude, longitude)
      },
      isVisible = snapshot.state.showRetailer(retailer.pickupRetailer.retailer.id),
      elementLoadId = location.mapIconLoadId
    )
  }
}
