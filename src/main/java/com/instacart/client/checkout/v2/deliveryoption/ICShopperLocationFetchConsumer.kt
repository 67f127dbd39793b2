/*
 * Handles a shopper-location fetch result for a delivery step while its view is attached. It shows
 * a map at the shopper's position if the response holds one for this delivery. Otherwise it shows
 * the order's drop-off point. If the order has no address, it shows no map.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.api.ICLatLng
import com.instacart.client.api.v2.account.ICFetchShopperLocationResponse
import com.instacart.client.receipt.orderdelivery.deliverystep.ICDeliveryStepView
import com.instacart.client.receipt.orderdelivery.deliverystep.ICShopperLocationPresenter
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel
import io.reactivex.rxjava3.functions.Consumer

class ICShopperLocationFetchConsumer(
    private val presenter: ICShopperLocationPresenter,
    private val model: ICDeliveryStepModel
) : Consumer<ICFetchShopperLocationResponse> {

    override fun accept(fetchShopperLocationResponse: ICFetchShopperLocationResponse) {
        // A result that arrives while the view is detached is ignored, because the view is cast
        // and used below.
        if (presenter.isViewAttached) {
            val orderAddress = model.order?.address
            // The drop-off point is null when the order has no address; then no drop-off map is shown.
            val dropOffLatLng = orderAddress?.let { ICLatLng(it.latitude.toDouble(), it.longitude.toDouble()) }
            val shopperLocationMap = fetchShopperLocationResponse.data
            // A null or empty response falls back to the drop-off point.
            if (shopperLocationMap == null || shopperLocationMap.isEmpty()) {
                // No shopper locations came back, so show the map with the drop-off location only
                dropOffLatLng?.let {
                    (presenter.view as ICDeliveryStepView).showMap(ICDeliveryStepModel.Map.create(it, false, true))
                }
            } else {
                // Got shopper location response
                var shopperLocation: ICLatLng? = null
                // The response maps delivery ids to locations, so only the entry for this order
                // delivery's id is used; entries for other ids are ignored.
                val shopperLoc = shopperLocationMap[model.orderDelivery.id]
                if (shopperLoc != null) {
                    shopperLocation = ICLatLng(shopperLoc.latitude, shopperLoc.longitude)
                }
                // With no entry for this delivery, the drop-off point is shown as in the empty
                // case. With an entry, the same factory is called with the shopper's position and
                // a second argument of true instead of false.
                if (shopperLocation == null) {
                    // No shopper location found
                    dropOffLatLng?.let {
                        (presenter.view as ICDeliveryStepView).showMap(ICDeliveryStepModel.Map.create(it, false, true))
                    }
                } else {
                    (presenter.view as ICDeliveryStepView).showMap(
                        ICDeliveryStepModel.Map.create(shopperLocation, true, true)
                    )
                }
            }
        }
    }
}
