/*
 * Builds the pin pad render stream from the checkout component's dependencies and the contract's
 * EBT payment method id. Three callbacks close the contract, show a toast or post an action
 * intent. This lets the formula reach the checkout flow without holding the consumer itself.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.di.DaggerICCheckoutDI_Component
import com.instacart.client.checkout.v3.ebt.pinpad.ICCompletePinPadUseCase
import com.instacart.client.checkout.v3.ebt.pinpad.ICInitEbtUseCase
import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadContract
import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadFormula
import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadRenderModel
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

internal object PinPadRenderFactory : Function2<ICCheckoutFlow.Consumer, ICPinPadContract, Observable<ICPinPadRenderModel>> {
  override fun invoke(component: ICCheckoutFlow.Consumer, contract: ICPinPadContract): Observable<ICPinPadRenderModel> {
    val checkoutComponent = component.component as DaggerICCheckoutDI_Component
    return ICPinPadFormula(
        resourceLocator = checkoutComponent.dependencies.resourceLocator(),
        initEbtUseCase = ICInitEbtUseCase(
            server = checkoutComponent.dependencies.apiServer()
        ),
        completePinPadUseCase = ICCompletePinPadUseCase(
            sendRequest = checkoutComponent.dependencies.sendRequestUseCase()
        ),
        appSchedulers = checkoutComponent.dependencies.appSchedulers()
    )
        .toObservable(ICPinPadFormula.Input(
            ebtPaymentMethodId = contract.ebtPaymentMethodId,
            close = PinPadCloseAction(component, contract),
            toast = PinPadToastAction(component),
            performAction = PinPadPerformAction(component)
        ))
  }
}
