/*
 * Wires the express toolkit's confirm-subscription screen into a fragment flow. createComponent
 * pairs the DI-built component with the host's navigation callbacks and wraps both in a
 * formula-android DisposableScope. createFlow then binds the confirm-subscription contract, so
 * each such fragment runs its formula as an observable. The fragment's outputs are routed back
 * through those callbacks.
 */
package com.instacart.client

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionContract
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsSelectPaymentData
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.rxjava3.toObservable

abstract class ICExpressToolkitFlow<Dependencies: Any> : FlowFactory<Dependencies, ICExpressToolkitFlow.Component> {

  companion object {
    fun createComponent(
      dependencies: ICExpressToolkitFlowDI.Dependencies,
      callbacks: Callbacks,
    ): DisposableScope<Component> {
      // Converts the DI-layer DisposableScope into the formula-android one, and forwards disposal
      // to the inner scope so callers release everything through one handle.
      return ICExpressToolkitFlowDI.createComponent(dependencies).let { flowDisposableScope ->
        DisposableScope(
          component = Component(
            callbacks = callbacks,
            flowComponent = flowDisposableScope.component
          ),
          onDispose = {
            flowDisposableScope.onDispose()
          }
        )
      }
    }
  }

  /**
   * closeModal receives the contract itself as its key, and the pair-typed hooks receive the
   * contract alongside the payload, so the host knows which fragment raised the event.
   */
  data class Callbacks(
    val closeModal: (FragmentKey) -> Unit,
    val navigateToExpress: (Pair<FragmentContract<*>, ICNavigateToExpressData>) -> Unit,
    val navigateToHome: (Pair<FragmentContract<*>, ICAction>) -> Unit,
    val navigateToPostSubscription: (Pair<FragmentContract<*>, String>) -> Unit,
    val navigateToPaymentSelectionScreen: (ICExpressUniversalTrialsSelectPaymentData) -> Unit,
  )

  class Component(
    val callbacks: Callbacks,
    val flowComponent: ICExpressToolkitComponent,
  )

  override fun createFlow(): Flow<Component> {
    return FragmentStoreBuilder<Component>()
      .apply {
        // Each bound fragment gets its formula from flowComponent. A back press closes that
        // fragment's modal, and the home, payment-selection and upgrade outputs go to the matching
        // callbacks. The string emitted by expressTrialUpgraded is passed on to
        // navigateToPostSubscription.
        bind(ICExpressToolkitConfirmSubscriptionContract::class) { component: Component, contract: ICExpressToolkitConfirmSubscriptionContract ->
          component.flowComponent.partnershipToolkitConfirmSubscriptionFormula().toObservable(
            input = ICExpressToolkitConfirmSubscriptionFormula.Input(
              containerPath = contract.containerPath,
              backPressed = {
                component.callbacks.closeModal(contract)
              },
              navigateToHome = {
                component.callbacks.navigateToHome(contract to it)
              },
              navigateToPaymentSelectionScreen = {
                component.callbacks.navigateToPaymentSelectionScreen(it)
              },
              expressTrialUpgraded = {
                component.callbacks.navigateToPostSubscription(contract to it)
              }
            )
          )
        }
      }
      .build()
      .let(::Flow)
  }
}
