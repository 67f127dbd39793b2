/*
 * Copies each accessibility-enabled value emitted by AccessibilityStream into
 * State.accessibilityEnabled, which evaluate passes to the carousel as isAccessibleUser; only that
 * field changes and no side effect runs.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object AccessibilityTransition : Transition<ICSecondaryBannerCarouselFormula.Input, ICSecondaryBannerCarouselFormula.State, Boolean> {
    override fun TransitionContext<ICSecondaryBannerCarouselFormula.Input, ICSecondaryBannerCarouselFormula.State>.toResult(
        output: Boolean
    ): Transition.Result<ICSecondaryBannerCarouselFormula.State> {
        return transition(
            state.copy(
                accessibilityEnabled = output,
            )
        )
    }
}
