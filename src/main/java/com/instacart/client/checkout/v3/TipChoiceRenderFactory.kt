/*
 * Produces the tip choice render model stream by taking a formula from the consumer's dependency
 * component and running it with callbacks bound to that consumer.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.checkout.v3.tip.ICTipChoiceContract
import com.instacart.client.checkout.v3.tip.ICTipChoiceFormula
import com.instacart.client.checkout.v3.tip.ICTipChoiceRenderModel

import io.reactivex.rxjava3.core.Observable


internal object TipChoiceRenderFactory : Function2<ICCheckoutFlow.Consumer, ICTipChoiceContract, Observable<ICTipChoiceRenderModel>> {
  override fun invoke(component: ICCheckoutFlow.Consumer, contract: ICTipChoiceContract): Observable<ICTipChoiceRenderModel> {
    // Throws ClassCastException if the consumer's component is not this type.
    val deps = component.component as DaggerICCheckoutDI_Component
    // The contract reaches the formula only through the close action, while the keyboard and toast
    // callbacks need only the consumer.
    return deps.iCTipChoiceFormulaProvider.get().state(ICTipChoiceFormula.Input(
        TipChoiceCloseAction(component, contract),
        TipChoiceKeyboardToggleHandler(component),
        TipChoiceToastHandler(component)
    ))
  }
}
