package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.ICPaymentsRepoImpl
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Selects one of two mappings by classId: 0 maps any Unit to ScrollToTopStateReducer, any other value
 * maps a payment-methods response.
 */
class ICCheckoutV3FormulaLambda8(private val classId: Int) : Function<Any, Any> {
  override fun apply(response: Any): Any {
    when (classId) {
      0 -> {
        // The cast throws ClassCastException if classId 0 receives anything but Unit.
        val rows = (response as Unit)

        return ScrollToTopStateReducer
      }
      else -> return (response as ICGetPaymentMethodsResponse).paymentMethods
    }
  }

  companion object {
    val INSTANCE = ICCheckoutV3FormulaLambda8(0)
    val INSTANCE_CLASS_1 = ICCheckoutV3FormulaLambda8(1)
  }
}
