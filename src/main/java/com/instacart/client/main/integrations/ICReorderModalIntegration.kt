/*
 * Produces the reorder modal's state stream from the main component. create builds a reorder
 * formula from the component's container parameters, container formula, section providers, modal
 * host, analytics and cart count, then starts it with an input taken from the contract key.
 * Closing is routed back to the main router for this key, and navigating to the cart opens the
 * cart route. Each call constructs a fresh formula.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.ICItemDisplayPriceFactory
import com.instacart.client.core.func.into
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.reorder.ICReorderContract
import com.instacart.client.reorder.ICReorderFormula
import com.instacart.client.reorder.ICReorderSectionProviders
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICReorderModalIntegration : Integration<ICMainComponent, ICReorderContract, Any>() {
    override fun create(component: ICMainComponent, key: ICReorderContract): Observable<out Any> {
        // reorderModalHost() and containerAnalyticsService() are each called twice: once for the
        // section providers and once for the formula itself.
        val formula = ICReorderFormula(
            component.loggedInContainerParameterUseCase(),
            component.containerFormula(),
            ICReorderSectionProviders(
                component.context(),
                component.containerAnalyticsService(),
                component.reorderModalHost(),
                ICItemDisplayPriceFactory(component.context()),
                component.saveItemQuantityEffectHandler()
            ),
            component.reorderModalHost(),
            component.containerAnalyticsService(),
            component.cartItemCountProducer()
        )
        val router = component.mainRouter()
        // onClose binds this contract key to the router's close, so the modal closes only its own
        // entry.
        return formula.state(ICReorderFormula.Input(
            containerPath = key.containerPath,
            actionRouter = router.actionRouter,
            onClose = key.into(router::close),
            navigateToCart = {
                router.routeTo(ICAppRoute.Cart(true))
            }
        ))
    }
}
