/*
 * Inflates the banner layout without attaching it to the parent, and returns a view instance whose
 * bind step passes each render model to a binder holding that binding.
 */
package com.instacart.client.browse.storefront

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.browse.impl.databinding.IcActionableAwarenessBannerBinding

class ICActionableAwarenessBannerViewFactory : (ICViewArguments) -> ICViewInstance<ICActionableAwarenessBannerRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICActionableAwarenessBannerRenderModel> {
        val binding = IcActionableAwarenessBannerBinding.inflate(build.inflater, build.parent, false)

        return ICViewInstance(
            binding.root,
            null,
            bind = ICActionableAwarenessBannerBinder(binding)
        )
    }
}
