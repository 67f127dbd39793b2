/*
 * Builds the stepper render model for a container by pairing it with the fixed input and calling
 * the formula's stepperViewFactory. A null result means no stepper is shown.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.containers.ICComputedContainer

private class ICOrderSuccessRenderModelFunction(
    private val formula: ICOrderSuccessFormula,
    private val input: ICOrderSuccessFormula.Input
) : Function1<ICComputedContainer<*>, ICOrderSuccessStepperRenderModel?> {
    override fun invoke(it: ICComputedContainer<*>): ICOrderSuccessStepperRenderModel? {
        return formula.stepperViewFactory.invoke(it to input)
    }
}
