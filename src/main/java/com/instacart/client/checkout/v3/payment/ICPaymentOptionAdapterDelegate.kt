package com.instacart.client.checkout.v3.payment

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * One payment option row of the payment method chooser.
 */
object ICPaymentOptionAdapterDelegate {
  fun Delegate(): ICItemDelegate<ICPaymentOptionRenderModel> {
    val builder = ICAdapterDelegate.builder(ICPaymentOptionRenderModel::class.java)
    builder.differ = PaymentOptionDiffer()
    return builder.build(PaymentOptionViewInstanceFactory())
  }
}
