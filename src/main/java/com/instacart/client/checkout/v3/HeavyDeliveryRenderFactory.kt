/*
 * Builds the render stream for the heavy delivery screen. Dependencies come from the checkout
 * component held by the consumer. The contract provides the path, and through
 * HeavyDeliveryCloseAction it also provides the close callback. The formula, its row factory and
 * its sticky header generator are created fresh on every call, then run as an Observable of render
 * models.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryContract
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryFormula
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryRenderModel
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryRowFactory
import com.instacart.client.checkout.v3.heavydelivery.sticky.ICHeavyDeliveryStickyHeaderRenderModelGenerator
import com.instacart.client.routes.ICWebUrlRouter
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

internal object HeavyDeliveryRenderFactory : Function2<ICCheckoutFlow.Consumer, ICHeavyDeliveryContract, Observable<ICHeavyDeliveryRenderModel>> {
  override fun invoke(component: ICCheckoutFlow.Consumer, contract: ICHeavyDeliveryContract): Observable<ICHeavyDeliveryRenderModel> {
    // Same cast as the other render factories; a consumer holding a different component type
    // throws ClassCastException here.
    val checkoutComponent = component.component as DaggerICCheckoutDI_Component
    return ICHeavyDeliveryFormula(
        containerFormula = checkoutComponent.dependencies.loggedInContainerFormula(),
        rowFactory = ICHeavyDeliveryRowFactory(checkoutComponent.iCHeaderFormulaProvider.get(), checkoutComponent.iCReviewFormulaProvider.get()),
        analytics = ICWebUrlRouter(checkoutComponent.dependencies.containerAnalyticsService()),
        headerGenerator = ICHeavyDeliveryStickyHeaderRenderModelGenerator(
            context = checkoutComponent.dependencies.context(),
            resources = checkoutComponent.dependencies.resourceLocator(),
            a11y = checkoutComponent.dependencies.accessibilityManager()
        )
    )
        .toObservable(ICHeavyDeliveryFormula.Input(
            path = contract.path,
            onClose = HeavyDeliveryCloseAction(component, contract)
        ))
  }

}
