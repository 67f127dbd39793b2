package com.instacart.client.promocode.delegates

import com.instacart.client.promocode.ICPromoCodeCardRenderModel
import com.instacart.client.promocode.databinding.IcPromosAndCreditsCardBinding
import com.instacart.design.organisms.coachmarks.Coachmark

internal class PromoCodeCardInfoClickAction(
    private val binding: IcPromosAndCreditsCardBinding,
    private val model: ICPromoCodeCardRenderModel
) : () -> Unit {
    /**
     * Builds the coachmark on every click, anchored below the info view with a zero offset.
     */
    override fun invoke() {
        // Shows the tooltip text in a coachmark anchored below the info icon
        Coachmark(model.tooltipText).show(binding.promosAndCreditsInfo, Coachmark.Display.BELOW, offset = 0)
    }
}
