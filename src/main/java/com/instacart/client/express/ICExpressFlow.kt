/*
 * Wires the express payment flow from a Dagger component that is built from the caller's
 * dependencies and host callbacks. The flow binds two fragment contracts, payment selection and
 * adding a credit card, to handlers that read everything they need from that component. The
 * selection screen renders from a formula's state stream. Choosing an existing card records the
 * selection and navigates back, while asking to add a card is handed to the host through
 * Callbacks. The add-card screen performs the same select-then-navigate sequence once a card is
 * saved.
 */
package com.instacart.client.express

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.express.addcreditcard.ICExpressContainerAddCreditCardContract
import com.instacart.client.express.containers.ICExpressPostPaymentSelectionUseCase
import com.instacart.client.express.payment.ICExpressSelectPaymentContract
import com.instacart.client.express.payment.ICExpressSelectPaymentFormula
import com.instacart.client.express.payment.ICExpressSelectPaymentRenderModel
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.payments.ICAddCreditCardDelegate
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.android.FragmentStoreBuilder
import io.reactivex.rxjava3.core.Observable

abstract class ICExpressFlow<Dependencies> : FlowFactory<Dependencies, ICExpressFlow.Component> {
  interface Dependencies : WithContext, WithApi, WithV2Api, WithAnalytics {
    fun selectedPaymentStore(): ICExpressSelectedPaymentMethodStore
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
    fun addCreditCardDelegate(): ICAddCreditCardDelegate
    fun resourceLocator(): ICResourceLocator
    fun startExpressSubscriptionUseCase(): ICStartExpressSubscriptionUseCaseImpl
    fun paymentMethodUseCase(): ICPaymentsRepo
  }

  /**
   * Extends the add-card factory's Dependencies so this same component can be passed to
   * ICExpressAddCreditCardFeatureFactory, and narrows callbacks() to this flow's Callbacks type.
   */
  interface Component : ICExpressAddCreditCardFeatureFactory.Dependencies {
    override fun callbacks(): Callbacks
    fun expressSelectPaymentFormula(): ICExpressSelectPaymentFormula
    override fun expressPostPaymentSelectionUseCase(): ICExpressPostPaymentSelectionUseCase
  }

  companion object {
    /**
     * The generated factory receives both the dependencies and the callbacks. onDispose is empty,
     * so disposing the returned scope runs no cleanup of its own.
     */
    fun <Dependencies: ICExpressFlow.Dependencies> createComponent(dependencies: Dependencies, callbacks: Callbacks): DisposableScope<Component> {
      return DisposableScope(
        component = DaggerICExpressFlow_Component.factory().create(
          dependencies,
          callbacks,
        ),
        onDispose = {
        }
      )
    }
  }

  /**
   * Each contract class maps to exactly one handler, so a key of either type resolves through the
   * built store to its screen.
   */
  override fun createFlow(): Flow<Component> {
    val builder = FragmentStoreBuilder<Component>()
    builder.bind(ICExpressSelectPaymentContract::class, createExpressSelectPaymentHandler())
    builder.bind(ICExpressContainerAddCreditCardContract::class, ICExpressAddCreditCardFeatureFactory())
    return Flow(builder.build())
  }

  /**
   * Returns a lambda rather than a stream, so a fresh formula state stream is created each time
   * the store calls it with a component and a contract.
   */
  private fun createExpressSelectPaymentHandler(): (Component, ICExpressSelectPaymentContract) -> Observable<ICExpressSelectPaymentRenderModel> {
    return { component, expressSelectPaymentContract ->
      val callbacks = component.callbacks()
      component.expressSelectPaymentFormula().state(
        ICExpressSelectPaymentFormula.Input(
          paymentErrorData = expressSelectPaymentContract.paymentErrorData,
          onCreditCardSelected = { paymentMethod ->
            component.expressPostPaymentSelectionUseCase().select(
              creditCardId = paymentMethod.data.id,
              actionData = expressSelectPaymentContract.selectPaymentData,
              selectingAfterChoice = expressSelectPaymentContract.shouldCreateNewExpressSubscriptionPostSelection
            )
            callbacks.navigateBack(expressSelectPaymentContract)
          },
          onAddCreditCardSelected = {
            callbacks.onAddCreditCardSelected(expressSelectPaymentContract.selectPaymentData)
          }
        )
      )
    }
  }

  /**
   * Supplied by the host when the component is created. navigateBack receives the key of the
   * screen that finished.
   */
  data class Callbacks(
    val onAddCreditCardSelected: (selectPaymentData: ICSelectPaymentData) -> Unit,
    val navigateBack: (contract: FragmentKey) -> Unit,
  )
}
