/*
 * Runs when the back callback fires and records the screen exit through the formula's analytics.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.formula.Effects

internal class ICAuthSignupEmailEffects(
    private val formula: ICAuthSignupEmailFormula
) : Effects {
    override fun execute() {
        formula.analytics.trackScreenExit()
    }
}
