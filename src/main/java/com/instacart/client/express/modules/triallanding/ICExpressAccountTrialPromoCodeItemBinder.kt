/*
 * Binds a promo code render model onto the inflated item: the button shows the formatted call to
 * action, and a click runs the model's callback that opens the promo code dialog.
 */
package com.instacart.client.express.modules.triallanding

import com.instacart.client.core.span.setFormattedText
import com.instacart.client.express.databinding.IcExpressPromoCodeItemBinding
import com.instacart.design.view.ViewUtils

class ICExpressAccountTrialPromoCodeItemBinder(
    private val binding: IcExpressPromoCodeItemBinding
) : (ICExpressAccountTrialPromoCodeRenderModel) -> Unit {
    override fun invoke(model: ICExpressAccountTrialPromoCodeRenderModel): Unit = with(binding) {
        promoCodeButton.setFormattedText(model.promoCodeCta)
        ViewUtils.setOnClick(promoCodeButton, model.onShowPromoCodeDialog)
    }
}
