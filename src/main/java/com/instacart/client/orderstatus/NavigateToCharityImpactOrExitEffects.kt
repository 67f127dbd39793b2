/*
 * Performs the navigation picked by classId, casting the star-projected context input to the input
 * type that the chosen branch calls.
 */
package com.instacart.client.orderstatus

import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class NavigateToCharityImpactOrExitEffects(
    private val context: TransitionContext<*, *>,
    private val classId: Int
) : Effects {

    override fun execute() {
        // 0 opens the charity impact screen; any other id exits the collection hub
        when (classId) {
            // Callers must pair id 0 with an order status input and any other id with a collection
            // hub input, or the cast throws.
            0 -> (context.input as ICOrderStatusFormula.Input).onNavigate(ICOrderStatusFlow.Navigation.CharityImpact)
            else -> (context.input as ICCollectionHubFormula.Input).exit()
        }

    }
}
