package com.instacart.client.storefront.content.banner.secondarycarousel

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Holds the Output it was built with; the placement's load is tracked once that set of banners
 * arrives. The emitted id list itself is not used.
 */
class BannerLoadTransition(
    private val data: ICStorefrontBannersDataFormula.Output,
) : Transition<ICSecondaryBannerCarouselFormula.Input, ICSecondaryBannerCarouselFormula.State, List<String>> {
    override fun TransitionContext<ICSecondaryBannerCarouselFormula.Input, ICSecondaryBannerCarouselFormula.State>.toResult(
        output: List<String>
    ): Transition.Result<ICSecondaryBannerCarouselFormula.State> {
        // Leaves the state unchanged and runs the load tracking only as a side effect.
        return transition {
            input.placementTracking.trackLoad()
        }
    }
}
