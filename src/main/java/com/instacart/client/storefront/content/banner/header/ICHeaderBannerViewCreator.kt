/*
 * Inflates the header banner layout without attaching it to its parent and gives the tag a round
 * brand-highlight background. It returns a view instance whose bind step is the header banner
 * renderer over that same binding.
 */
package com.instacart.client.storefront.content.banner.header

import androidx.core.content.ContextCompat
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontHeaderBannerBinding
import com.instacart.client.core.views.setRoundBackgroundColor

internal class ICHeaderBannerViewCreator : (ICViewArguments) -> ICViewInstance<ICHeaderBannerRenderModel> {

    override fun invoke(args: ICViewArguments): ICViewInstance<ICHeaderBannerRenderModel> {
        // Passing false leaves attaching the view to the list.
        val binding = IcStorefrontHeaderBannerBinding.inflate(args.inflater, args.parent, false)
        binding.headerBannerTag.setRoundBackgroundColor(ContextCompat.getColor(args.context, R.color.ds_brand_highlight_regular))
        return ICViewInstance(binding.root, null, bind = ICHeaderBannerBindingRenderer(binding))
    }
}
