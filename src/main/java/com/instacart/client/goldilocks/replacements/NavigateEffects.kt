/*
 * Logs a navigation event and then asks the input to perform the navigation, choosing the event
 * name from the Navigation kind.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Navigation
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class NavigateEffects(
    private val factory: ICGoldilocksReplacementsFunctionsFactory,
    private val context: TransitionContext<Input, State>,
    private val nav: Navigation
) : Effects {
    override fun execute() {
        factory.analytics.apply {
            // There is no else branch, so a new Navigation kind needs its own event name here.
            val event = when (nav) {
                is Navigation.Item -> "click_view_replacement_item"
                is Navigation.PickReplacement -> "replacements_search"
            }
            track(trackingData(event, context.input.deliveryId))
        }
        // This runs after tracking, so an exception from tracking would skip the navigation.
        context.input.navigate(nav)
    }
}
