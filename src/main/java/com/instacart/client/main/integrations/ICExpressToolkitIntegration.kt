/*
 * Wires the express toolkit flow into the main app. createComponent takes the main router from the
 * dependencies and passes ICExpressToolkitFlow.createComponent a set of callbacks that turn each
 * flow outcome into a router call. The express, home and post-subscription outcomes close the
 * given dialog and open the next route in a single closeAndNavigateTo call. Payment selection
 * clears the shared subscription-events sender and then pushes a payment contract with routeTo.
 */
package com.instacart.client.main.integrations

import com.instacart.client.ICExpressToolkitFlow
import com.instacart.client.express.containers.ICExpressSubscriptionEvents
import com.instacart.client.express.payment.ICExpressSelectPaymentContract
import com.instacart.client.express.universaltrials.postsubscription.ICExpressUniversalTrialsPostSubscriptionContract
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.android.DisposableScope

class ICExpressToolkitIntegration : ICExpressToolkitFlow<ICMainComponent>() {

  override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICExpressToolkitFlow.Component> {
    // The router is fetched once and captured by every callback below, so all navigation from this
    // component goes through the same router instance.
    val router = dependencies.mainRouter()
    // navigateToHome ignores the second destructured value and always opens a new Home route. The
    // payment callback first sets ICExpressSubscriptionEvents.sender to null, then copies the
    // data, the create-new-subscription flag and the error into ICExpressSelectPaymentContract.
    return ICExpressToolkitFlow.createComponent(
      dependencies = dependencies,
      callbacks = Callbacks(
        closeModal = router::close,
        navigateToExpress = { (displayDialog, expressData) ->
          router.closeAndNavigateTo(displayDialog, ICAppRoute.NavigateToExpress(expressData))
        },
        navigateToHome = { (displayDialog, _) ->
          router.closeAndNavigateTo(displayDialog, ICAppRoute.Home())
        },
        navigateToPostSubscription = { (displayDialog, expressSubscriptionCta) ->
          router.closeAndNavigateTo(displayDialog, ICExpressUniversalTrialsPostSubscriptionContract(expressSubscriptionCta))
        },
        navigateToPaymentSelectionScreen = { paymentData ->
          ICExpressSubscriptionEvents.sender = null
          router.routeTo(ICAppRoute.Contract(ICExpressSelectPaymentContract(
            selectPaymentData = paymentData.data,
            shouldCreateNewExpressSubscriptionPostSelection = paymentData.shouldCreateNewExpressSubscriptionPostSelection,
            paymentErrorData = paymentData.error
          )))
        }
      )
    )
  }
}
