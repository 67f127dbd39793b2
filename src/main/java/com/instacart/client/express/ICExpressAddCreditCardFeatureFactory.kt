/*
 * Builds the express flow's add-credit-card screen by handing the delegate the analytics and a
 * success callback, with the last two arguments passed as null. When a card is added, the callback
 * records that card as the express payment selection, using the payment data and after-choice flag
 * carried by the contract key. It then asks the host to navigate back from that key.
 */
package com.instacart.client.express

import com.instacart.client.express.addcreditcard.ICExpressContainerAddCreditCardContract
import com.instacart.client.express.containers.ICExpressAddCreditCardAnalytics
import com.instacart.client.express.containers.ICExpressPostPaymentSelectionUseCase
import com.instacart.client.payments.ICAddCreditCardDelegate
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICExpressAddCreditCardFeatureFactory : FeatureFactory<ICExpressAddCreditCardFeatureFactory.Dependencies, ICExpressContainerAddCreditCardContract> {

  interface Dependencies {
    fun addCreditCardDelegate(): ICAddCreditCardDelegate
    fun expressPostPaymentSelectionUseCase(): ICExpressPostPaymentSelectionUseCase
    fun addCreditCardAnalytics(): ICExpressAddCreditCardAnalytics
    fun callbacks(): ICExpressFlow.Callbacks
  }

  override fun initialize(dependencies: Dependencies, key: ICExpressContainerAddCreditCardContract): Feature<*> {
    return dependencies.addCreditCardDelegate().createFeature(
      dependencies.addCreditCardAnalytics(),
      { paymentMethod ->
        dependencies.expressPostPaymentSelectionUseCase().select(
          creditCardId = paymentMethod.data.id,
          actionData = key.selectPaymentData,
          selectingAfterChoice = key.selectPaymentMethodForExpressUponSuccess
        )
        // Navigation is requested right after select is called, with the same key that opened this
        // screen.
        dependencies.callbacks().navigateBack(key)
      },
      null,
      null
    )
  }
}
