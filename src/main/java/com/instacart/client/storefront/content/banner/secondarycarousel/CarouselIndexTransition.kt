/*
 * Stores the page index reported through the carousel's onCurrentIndexChange callback in
 * State.currentIndex, so the next evaluation renders that index; the value is kept as given,
 * without range checks.
 */
package com.instacart.client.storefront.content.banner.secondarycarousel

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object CarouselIndexTransition : Transition<ICSecondaryBannerCarouselFormula.Input, ICSecondaryBannerCarouselFormula.State, Int> {
    override fun TransitionContext<ICSecondaryBannerCarouselFormula.Input, ICSecondaryBannerCarouselFormula.State>.toResult(
        output: Int
    ): Transition.Result<ICSecondaryBannerCarouselFormula.State> {
        return transition(
            state.copy(
                currentIndex = output,
            )
        )
    }
}
