/*
 * Turns one state of a grouped delivery fees load into a state of a delivery option data event, as
 * an RxJava map step. Loading and error states pass through unchanged. A content state wraps the
 * fees together with the order, delivery info and arguments fixed at construction.
 */
package com.instacart.client.checkout.v2.deliveryoption

import com.instacart.client.api.delivery.ICGroupedDeliveryFees
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.checkout.v2.deliveryoption.model.ICDeliveryOptionsArguments
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.functions.Function

internal class DataEventStreamContentMapper(
    private val order: ICOrder,
    private val deliveryInfo: ICDeliveryInfo,
    private val arguments: ICDeliveryOptionsArguments
) : Function<UCE<ICGroupedDeliveryFees, ICRetryableException>, Type<Unit, ICDeliveryOptionDataEvent, ICRetryableException>> {

  /**
   * Any state other than unit loading, content or error makes error() throw an
   * IllegalStateException.
   */
  override fun apply(uce: UCE<ICGroupedDeliveryFees, ICRetryableException>): Type<Unit, ICDeliveryOptionDataEvent, ICRetryableException> {
    return when (val lceType = uce.asLceType()) {
      is Type.Loading.UnitType -> lceType
      is Type.Content -> {
        val data = ICDeliveryOptionData(
            order = order,
            deliveryInfo = deliveryInfo,
            groupedDeliveryFees = lceType.value
        )
        Type.Content(ICDeliveryOptionDataEvent(args = arguments, data = data))
      }
      is Type.Error -> lceType
      else -> error("this should not happen: $lceType")
    }
  }
}
