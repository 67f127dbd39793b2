/*
 * Declares a formula with no output whose input holds request ids for registering and
 * unregistering the SMS receiver, plus a callback for received codes.
 */
package com.instacart.client.automaticsmsverification

import com.instacart.formula.IFormula

interface ICAutomaticSmsVerificationFormula : IFormula<ICAutomaticSmsVerificationFormula.Input, Unit> {
    data class Input(
        val registerSmsReceiverRequestId: Int,
        val unregisterSmsReceiverRequestId: Int,
        val verificationCodeReceived: (String) -> Unit
    )
}
