package com.instacart.client.main.integrations

import com.instacart.client.express.payment.ICExpressSelectPaymentContract
import com.instacart.client.express.universaltrials.ICExpressUniversalTrialsFlow
import com.instacart.client.express.universaltrials.confirmsubscription.ICExpressUniversalTrialsConfirmSubscriptionContract
import com.instacart.client.express.universaltrials.postsubscription.ICExpressUniversalTrialsPostSubscriptionContract
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.android.DisposableScope

/**
 * Binds the universal trials bottom sheet's callbacks to the main router. Its payment wiring
 * matches the express toolkit integration, so a change to one may need the same change in the
 * other.
 */
class ICExpressUniversalTrialsBottomSheetIntegration : ICExpressUniversalTrialsFlow() {

  override fun createComponent(dependencies: ICMainComponent): DisposableScope {
    val router = dependencies.mainRouter()
    // Only the payment and URL callbacks route without closing, so the sheet stays underneath
    // them. Every other callback closes it first and passes displayDialog through.
    return ICExpressUniversalTrialsFlow.createComponent(
      dependencies = dependencies,
      callbacks = Callbacks(
        onClose = { router.close(it) },
        onNavigateToExpress = { (displayDialog, expressData) ->
          router.closeAndNavigateTo(displayDialog, ICAppRoute.NavigateToExpress(expressData))
        },
        onNavigateToUniversalTrials = { (displayDialog, campaignId) ->
          router.closeAndNavigateTo(
            displayDialog,
            ICExpressUniversalTrialsConfirmSubscriptionContract(campaignId)
          )
        },
        onNavigateToPostUnsubscribe = { (displayDialog, subscriptionId) ->
          router.closeAndNavigateTo(displayDialog, ICExpressUniversalTrialsPostSubscriptionContract(subscriptionId))
        },
        onNavigateToAddPaymentMethod = { paymentData ->
          router.routeTo(ICAppRoute.Contract(ICExpressSelectPaymentContract(
            data = paymentData.data,
            shouldCreateNewExpressSubscriptionPostSelection = paymentData.shouldCreateNewExpressSubscriptionPostSelection,
            error = paymentData.error
          )))
        },
        onNavigateToUrl = {
          router.routeTo(ICAppRoute.WebUrl(it.url))
        }
      )
    )
  }
}
