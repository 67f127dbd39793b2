/*
 * Implemented by the dialog's host to save a confirmed delivery time, reporting the save result
 * through the supplied response listener.
 */
package com.instacart.client.receipt.orderdelivery

import com.instacart.client.api.delivery.ICDeliveryOption
import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.library.network.ILResponseListener

interface ICDeliveryTimeConfirmationListener {
  fun onDeliveryTimeConfirmed(
    orderId: String,
    deliveryId: String,
    deliveryOption: ICDeliveryOption,
    listener: ILResponseListener<ICSaveOrderResponse>
  )
}
