package com.instacart.client.express

import com.instacart.client.api.express.modules.ICExpressSubscriptionRequest
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase
import com.instacart.client.express.containers.ICExpressAddCreditCardAnalytics
import com.instacart.client.express.containers.ICExpressPostPaymentSelectionUseCase
import com.instacart.client.express.containers.ICUpdateMembershipUseCase
import com.instacart.client.express.payment.ICExpressSelectPaymentFormula
import com.instacart.client.payments.ICAddCreditCardDelegate
import javax.inject.Provider

/**
 * The express payment flow's component: the flow's dependencies and callbacks, and one
 * post-selection use case (with its membership and subscription requests) per flow.
 */
class DaggerICExpressFlow_Component private constructor(
  private val dependencies: ICExpressFlow.Dependencies,
  private val callbacks: ICExpressFlow.Callbacks,
) : ICExpressFlow.Component {

  class Factory {
    fun create(dependencies: ICExpressFlow.Dependencies, callbacks: ICExpressFlow.Callbacks): ICExpressFlow.Component =
      DaggerICExpressFlow_Component(dependencies, callbacks)
  }

  private val postPaymentSelectionUseCase: ICExpressPostPaymentSelectionUseCase by lazy {
    val server = dependencies.instacartApiServer()
    ICExpressPostPaymentSelectionUseCase(
      ICUpdateMembershipUseCase(server),
      ICCreateSubscriptionUseCase(
        Provider { ICExpressSubscriptionRequest(server, dependencies.startExpressSubscriptionUseCase()) },
        server
      ),
      dependencies.selectedPaymentStore()
    )
  }

  override fun callbacks(): ICExpressFlow.Callbacks = callbacks

  override fun expressSelectPaymentFormula(): ICExpressSelectPaymentFormula =
    ICExpressSelectPaymentFormula(
      dependencies.loggedInConfigurationFormula(),
      dependencies.paymentMethodUseCase(),
      dependencies.resourceLocator()
    )

  override fun expressPostPaymentSelectionUseCase(): ICExpressPostPaymentSelectionUseCase = postPaymentSelectionUseCase

  override fun addCreditCardDelegate(): ICAddCreditCardDelegate = dependencies.addCreditCardDelegate()

  override fun addCreditCardAnalytics(): ICExpressAddCreditCardAnalytics =
    ICExpressAddCreditCardAnalytics(dependencies.analyticsInterface())

  companion object {
    @JvmStatic
    fun factory(): Factory = Factory()
  }
}
