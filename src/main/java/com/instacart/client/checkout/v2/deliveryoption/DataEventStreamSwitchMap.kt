/*
 * Maps each state of an order load to a stream of delivery option data events, returning one
 * Observable per input state. Loading and error states become single-item streams. For content,
 * the order delivery whose id equals the argument's delivery id becomes delivery info. Grouped
 * delivery fees are then fetched for its warehouse, and each fee state goes through
 * DataEventStreamContentMapper, which adds the order, info and arguments.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.retailer.v2.ICWarehouseServices
import com.instacart.client.checkout.v2.deliveryoption.model.ICDeliveryOptionsArguments
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class DataEventStreamSwitchMap(
    private val arguments: ICDeliveryOptionsArguments,
    private val useCase: ICDeliveryOptionUseCase
) : Function<UCE<ICOrder, ICRetryableException>, Observable<Type<Unit, ICDeliveryOptionDataEvent, ICRetryableException>>> {

  override fun apply(uce: UCE<ICOrder, ICRetryableException>): Observable<Type<Unit, ICDeliveryOptionDataEvent, ICRetryableException>> {
    return when (val lceType = uce.asLceType()) {
      is Type.Loading.UnitType -> Observable.just(lceType)
      is Type.Content -> {
        val order = lceType.value
        // find returns the first delivery with a matching id, or null when none matches, including
        // when the order has no deliveries.
        val delivery = order
            .orderDeliveries
            .find { it.id == arguments.deliveryId }
        val deliveryInfo = delivery?.let {
          // An empty pickupLocationId marks a home delivery; any non-empty id marks a pickup,
          // which also restricts the service type to pickup.
          val isDelivery = it.pickupLocationId.isEmpty()
          ICDeliveryInfo(
              pickupLocationId = it.pickupLocationId,
              selectedServiceType = if (isDelivery) ICDeliveryOptionServiceType.DELIVERY else ICDeliveryOptionServiceType.PICKUP,
              serviceTypeRestriction = if (isDelivery) ICWarehouseServices.DELIVERY_ONLY else ICWarehouseServices.PICKUP_ONLY,
              warehouseId = it.warehouseId,
              warehouseName = it.warehouseName
          )

        }
        // With no matching delivery, a single content event with null data is emitted and no fees
        // are fetched.
        if (deliveryInfo == null) {
          Observable.just(Type.Content(ICDeliveryOptionDataEvent(args = arguments, data = null)))
        } else {
          // The fees are fetched for the delivery's warehouse, outside of checkout.
          useCase.orderRepo.fetchGroupedDeliveryFees(order = order, warehouseId = deliveryInfo.warehouseId, isCheckingOut = false)
              .map(DataEventStreamContentMapper(order = order, deliveryInfo = deliveryInfo, arguments = arguments))
        }
      }
      is Type.Error -> Observable.just(lceType)
      else -> error("this should not happen: $lceType")
    }
  }
}
