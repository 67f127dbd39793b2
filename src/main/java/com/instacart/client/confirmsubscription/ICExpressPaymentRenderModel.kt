/*
 * Holds what the express payment section shows: the method name, visibility flags, card error text
 * and button state; EMPTY is the all-default instance, with the button LOADING.
 */
package com.instacart.client.confirmsubscription

data class ICExpressPaymentRenderModel(
   val paymentMethodName: String = "",
   val isExistingPaymentMethodGroupVisible: Boolean = false,
   val modifyPaymentButtonState: CtaButtonState = CtaButtonState.LOADING,
   val isCardErrorVisible: Boolean = false,
   val cardErrorText: String = ""
) {
   companion object {
      @JvmField
      val EMPTY = ICExpressPaymentRenderModel()
   }

   /**
    * Picking a state also picks its matching button render model.
    */
   enum class CtaButtonState(
      val modifyPaymentButtonRenderModel: ModifyPaymentButtonRenderModel
   ) {
      ENABLED(ModifyPaymentButtonRenderModel.ENABLED),
      LOADING(ModifyPaymentButtonRenderModel.LOADING),
      ERROR(ModifyPaymentButtonRenderModel.ERROR)
   }
}
