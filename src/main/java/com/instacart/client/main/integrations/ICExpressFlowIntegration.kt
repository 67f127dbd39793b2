package com.instacart.client.main.integrations

import com.instacart.client.express.ICExpressFlow
import com.instacart.client.express.addcreditcard.ICExpressContainerAddCreditCardContract
import com.instacart.client.main.di.ICMainComponent
import com.instacart.formula.android.DisposableScope

class ICExpressFlowIntegration : ICExpressFlow() {
    /**
     * The cast throws ClassCastException unless dependencies is an ICMainComponent.
     */
    override fun createComponent(dependencies: Any): DisposableScope {
        dependencies as ICMainComponent
        // Both callbacks share one router, so add-payment and close act on the same navigation
        // stack.
        val router = dependencies.mainRouter()
        return createComponent(dependencies, Callbacks(
            openAddPaymentFlow = {
                router.routeTo(ICExpressContainerAddCreditCardContract(selectPaymentData = it))
            },
            close = router::close
        ))
    }
}
