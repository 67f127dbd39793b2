/*
 * Keeps a container's current step when the formula allows it. Otherwise it swaps in the formula's
 * next step over the allowed steps: for a graph of [replacements, rating] where replacements is
 * disallowed, the allowed list is [rating], indexOf gives -1, and the result is rating. Only the
 * computed copy changes; the raw container is left as it was.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer

private class ICOrderSuccessFetchCurrentStepFunction(private val formula: ICOrderSuccessFormula) : Function1<ICComputedContainer<ICLoggedInAppConfiguration>, ICComputedContainer<ICLoggedInAppConfiguration>> {
    override fun invoke(it: ICComputedContainer<ICLoggedInAppConfiguration>): ICComputedContainer<ICLoggedInAppConfiguration> {
        val nextStep = if (formula.isStepAllowed(it, it.currentStep)) {
            it.currentStep
        } else {
            formula.nextStep(it, formula.filteredSteps(it))
        }
        return it.copy(currentStep = nextStep)
    }
}
