/*
 * Builds the stream of render models for the delivery promo screen from the checkout consumer and
 * the modal's contract. It pulls the container formula, item grid factory, analytics service and
 * header provider from the consumer's dependency component, and combines the component's router
 * with the analytics service into a primary action provider. These feed a new
 * ICDeliveryPromoScreenFormula. Its input carries the contract's path and a close action bound to
 * the same consumer, so closing the screen becomes a CloseDeliveryPromoModal effect.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.deliverypromo.ICCheckoutItemGridFactory
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoHeaderProvider
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoModalContract
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoPrimaryActionProvider
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoScreenFormula
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoScreenRenderModel
import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.rate.R

import io.reactivex.rxjava3.core.Observable

import java.util.Objects


internal object DeliveryPromoScreenFactory : Function2<ICCheckoutFlow.Consumer, ICDeliveryPromoModalContract, Observable<ICDeliveryPromoScreenRenderModel>> {
  override fun invoke(component: ICCheckoutFlow.Consumer, contract: ICDeliveryPromoModalContract): Observable<ICDeliveryPromoScreenRenderModel> {
    // The cast throws ClassCastException if the consumer's component is any other type, and every
    // lookup below depends on it.
    val deps = component.component as DaggerICCheckoutDI_Component
    // Each requireNonNull throws NullPointerException with this message when a dependency comes
    // back null, so the formula is never built with a missing part.
    val containerFormula: ICLoggedInContainerFormula = Objects.requireNonNull(
        deps.dependencies.loggedInContainerFormula(), "Cannot return null from a non-@Nullable component method")
    val itemGridFactory: ICCheckoutItemGridFactory = Objects.requireNonNull(
        deps.dependencies.checkoutItemGridFactory(), "Cannot return null from a non-@Nullable component method")
    val primaryActionRouter: ICDeliveryPromoPrimaryActionProvider.Router = deps.deliveryPromoPrimaryActionRouter
    val containerAnalyticsService: ICContainerAnalyticsService = Objects.requireNonNull(
        deps.dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method")
    val primaryActionProvider = ICDeliveryPromoPrimaryActionProvider(primaryActionRouter, containerAnalyticsService)
    val headerProvider: ICDeliveryPromoHeaderProvider = Objects.requireNonNull(
        deps.dependencies.deliveryPromoHeaderProvider(), "Cannot return null from a non-@Nullable component method")
    val formula = ICDeliveryPromoScreenFormula(containerFormula, itemGridFactory, primaryActionProvider, headerProvider)
    // A new formula instance is created on every invocation, so each call yields an independent
    // stream.
    return R.layout.toObservable(
        formula,
        ICDeliveryPromoScreenFormula.Input(
            contract.path,
            DeliveryPromoCloseAction(component, contract)
        )
    )
  }
}
