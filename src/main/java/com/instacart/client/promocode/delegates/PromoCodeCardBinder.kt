/*
 * Fills an inflated promos-and-credits card from a render model: it sets the balance and text
 * fields and installs a click action on the info icon. The action holds the model from this call,
 * so its tooltip follows the latest bind.
 */
package com.instacart.client.promocode.delegates

import androidx.viewbinding.ViewBinding

import com.instacart.client.promocode.ICPromoCodeCardRenderModel
import com.instacart.client.promocode.databinding.IcPromosAndCreditsCardBinding
import com.instacart.design.view.ViewUtils

class PromoCodeCardBinder(private val binding: ViewBinding) : (Any) -> Unit {

    override fun invoke(renderModel: Any) {
        // Both casts throw ClassCastException if the view or model is of another type.
        renderModel as ICPromoCodeCardRenderModel
        (binding as IcPromosAndCreditsCardBinding).apply {
            promosAndCreditsBalance.setText(renderModel.titleText)
            promosAndCreditsText.setText(renderModel.subtitleText)
            ViewUtils.setOnClick(promosAndCreditsInfo, PromoCodeCardInfoClickAction(this, renderModel))
        }
    }
}
