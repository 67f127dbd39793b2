/*
 * Connects the universal trials bottom sheet flow to the main router through a set of callbacks
 * given to ICExpressUniversalTrialsFlow.createComponent. The express, confirmation and
 * post-subscription outcomes close the given dialog and open the next route or contract in one
 * closeAndNavigateTo call. Closing only calls router.close with the contract it receives. The
 * payment and URL outcomes push a new route with routeTo and do not close anything first.
 */
package com.instacart.client.main.integrations

import com.instacart.client.express.containers.ICExpressSubscriptionEvents
import com.instacart.client.express.payment.ICExpressSelectPaymentContract
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsFlow
import com.instacart.client.express.universaltrials.confirmsubscription.ICExpressUniversalTrialsConfirmSubscriptionContract
import com.instacart.client.express.universaltrials.postsubscription.ICExpressUniversalTrialsPostSubscriptionContract
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.FragmentContract

class ICExpressUniversalTrialsBottomSheetIntegration : ICExpressUniversalTrialsFlow<ICMainComponent>() {

  override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICExpressUniversalTrialsFlow.Component> {
    // The router is fetched once and shared by all the callbacks below.
    val router = dependencies.mainRouter()
    // The confirmation step receives a campaign id and post-subscription receives a subscription
    // id, and each is passed straight into its contract. Before the payment selection route is
    // pushed, the shared ICExpressSubscriptionEvents.sender is set to null.
    return ICExpressUniversalTrialsFlow.createComponent(
      dependencies = dependencies,
      callbacks = Callbacks(
        onCloseModal = { contract: FragmentContract<*> -> router.close(contract) },
        onNavigateToExpress = { (displayDialog, expressData) ->
          router.closeAndNavigateTo(displayDialog, ICAppRoute.NavigateToExpress(expressData))
        },
        onNavigateToConfirmation = { (displayDialog, campaignId) ->
          router.closeAndNavigateTo(
            displayDialog,
            ICExpressUniversalTrialsConfirmSubscriptionContract(campaignId)
          )
        },
        onNavigateToPostSubscription = { (displayDialog, subscriptionId) ->
          router.closeAndNavigateTo(displayDialog, ICExpressUniversalTrialsPostSubscriptionContract(subscriptionId))
        },
        onAddPaymentMethodSelected = { paymentData ->
          ICExpressSubscriptionEvents.sender = null
          router.routeTo(ICAppRoute.Contract(ICExpressSelectPaymentContract(
            selectPaymentData = paymentData.data,
            shouldCreateNewExpressSubscriptionPostSelection = paymentData.shouldCreateNewExpressSubscriptionPostSelection,
            paymentErrorData = paymentData.error
          )))
        },
        onNavigateToUrl = {
          router.routeTo(ICAppRoute.WebUrl(it.url))
        }
      )
    )
  }
}
