/*
 * Builds the render stream for the finish-my-cart screen in checkout. The consumer's checkout
 * component supplies every dependency of the formula. The contract supplies the container path,
 * and through FinishMyCartCloseAction it also supplies the continue-to-checkout callback. The
 * formula is then exposed as an Observable of render models.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.finishmycart.ICDeliveryPromoModuleDataService
import com.instacart.client.finishmycart.ICFinishMyCartContract
import com.instacart.client.finishmycart.ICFinishMyCartDeliveryPromoHeaderProvider
import com.instacart.client.finishmycart.ICFinishMyCartFormula
import com.instacart.client.finishmycart.ICFinishMyCartRenderModel
import com.instacart.client.finishmycart.ICFinishMyCartSectionHeaderProvider
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

internal object FinishMyCartRenderFactory : Function2<ICCheckoutFlow.Consumer, ICFinishMyCartContract, Observable<ICFinishMyCartRenderModel>> {
  override fun invoke(component: ICCheckoutFlow.Consumer, contract: ICFinishMyCartContract): Observable<ICFinishMyCartRenderModel> {
    // The cast assumes the consumer holds the checkout component; any other component type throws
    // ClassCastException here, before a formula is built.
    val checkoutComponent = component.component as DaggerICCheckoutDI_Component

    // Each call builds its own formula and providers; this object keeps no state between calls.
    return ICFinishMyCartFormula(
          formula = checkoutComponent.dependencies.loggedInContainerFormula(),
          carouselFactory = checkoutComponent.dependencies.itemCarouselFactory(),
          generalRowFactory = checkoutComponent.dependencies.generalRowFactory(),
          itemGridFactory = checkoutComponent.dependencies.finishMyCartItemGridFactory(),
          headerProvider = ICFinishMyCartDeliveryPromoHeaderProvider(ICDeliveryPromoModuleDataService(checkoutComponent.dependencies.moduleDataService())),
          sectionProvider = ICFinishMyCartSectionHeaderProvider(),
          condensedItemListSectionDecorator = checkoutComponent.dependencies.condensedSectionDecorator()
      )
        .toObservable(
            ICFinishMyCartFormula.Input(
                containerPath = contract.path,
                onContinueToCheckout = FinishMyCartCloseAction(component, contract)
            )
        )
  }

}
