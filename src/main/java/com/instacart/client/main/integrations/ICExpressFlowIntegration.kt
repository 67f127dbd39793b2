/*
 * Supplies the express flow with a component built from the main component. Its two navigation
 * callbacks go to the main router: adding a credit card opens the add-card container contract with
 * the selected payment data, and navigating back closes the given fragment key.
 */
package com.instacart.client.main.integrations

import com.instacart.client.express.ICExpressFlow
import com.instacart.client.express.addcreditcard.ICExpressContainerAddCreditCardContract
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.android.DisposableScope
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.formula.android.FragmentKey

class ICExpressFlowIntegration : ICExpressFlow<ICMainComponent>() {
    /**
     * Both callbacks go to the main router.
     */
    override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICExpressFlow.Component> {
        // The router is fetched once and captured by both callbacks.
        val router = dependencies.mainRouter()
        return createComponent(dependencies, Callbacks(
            onAddCreditCardSelected = { selectPaymentData: ICSelectPaymentData ->
                router.routeTo(ICExpressContainerAddCreditCardContract(selectPaymentData = selectPaymentData))
            },
            navigateBack = { contract: FragmentKey -> router.close(contract) }
        ))
    }
}
