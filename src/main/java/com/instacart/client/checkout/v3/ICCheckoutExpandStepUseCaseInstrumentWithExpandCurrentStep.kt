/*
 * Wraps a response reducer so that, just before it applies, the expanded step gets focus if
 * canAutoFocusExpandedStep allows it, and then hands the state to the wrapped reducer unchanged.
 */
package com.instacart.client.checkout.v3

internal class ICCheckoutExpandStepUseCaseInstrumentWithExpandCurrentStep(
    private val reducer: (ICCheckoutState) -> ICCheckoutState,
    private val useCase: ICCheckoutExpandStepUseCase
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val expandedStep = state.firstExpandedStep()
        if (expandedStep != null && state.canAutoFocusExpandedStep()) {
            useCase.focusManager.focus(expandedStep.id)
        }
        // The focus decision uses the state before the wrapped reducer has changed it.
        return reducer(state)
    }
}
