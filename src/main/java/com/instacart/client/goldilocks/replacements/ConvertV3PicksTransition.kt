/*
 * Stores each request update as saveEventV3 in state and runs ConvertV3PicksEffects with the same
 * update and context.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

class ConvertV3PicksTransition(
    private val formula: ICGoldilocksReplacementsFormula
) : Transition<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State, UCE<ICReplacementChoice, ICRetryableException>> {
    override fun TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>.toResult(event: UCE<ICReplacementChoice, ICRetryableException>): Transition.Result<ICGoldilocksReplacementsFormula.State> {
        val uce = event
        // Content clears itemPolicies to an empty map, while loading or error keeps the existing
        // map. For example, a successful response resets the policies, and a failure leaves them
        // unchanged.
        val nonRetryableItemIds = if (uce.isContent()) emptyMap() else state.itemPolicies
        return transition(state.copy(
            itemPolicies = nonRetryableItemIds,
            saveEventV3 = uce
        ), ConvertV3PicksEffects(uce, formula, this))
    }
}
