/*
 * Creates one promo code card view for the adapter framework. It inflates the card layout and
 * pairs its root view with a PromoCodeCardBinder over the same binding, so each later bind call
 * updates that view.
 */
package com.instacart.client.promocode.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.promocode.ICPromoCodeCardRenderModel
import com.instacart.client.promocode.databinding.IcPromosAndCreditsCardBinding

internal class PromoCodeCardViewBuilder : (ICViewArguments) -> ICViewInstance<ICPromoCodeCardRenderModel> {

    override fun invoke(args: ICViewArguments): ICViewInstance<ICPromoCodeCardRenderModel> {
        // Passing false inflates with the parent's layout parameters but does not attach the view,
        // so the caller adds it.
        val binding = IcPromosAndCreditsCardBinding.inflate(args.inflater, args.parent, false)
        return ICViewInstance(
            view = binding.root,
            bind = PromoCodeCardBinder(binding)
        )
    }
}
