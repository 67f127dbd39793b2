/*
 * Clear returns to the INITIAL step only when switching steps is allowed.
 */
package com.instacart.client.referral

internal fun ICReferralFormula.Input.onClearClicked(
    impl: ICReferralFormulaImpl,
) = {
    if (allowSearchSwitchStep) {
        impl.changeStepRelay.accept(ICReferralStep.INITIAL)
    }
}
