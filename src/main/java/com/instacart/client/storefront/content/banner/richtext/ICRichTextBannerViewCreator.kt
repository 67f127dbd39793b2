/*
 * Inflates the banner layout for the parent without attaching it. It pairs the root view with a
 * renderer over the same binding, so later binds write into this view.
 */
package com.instacart.client.storefront.content.banner.richtext

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.storefront.impl.databinding.IcStorefrontRichTextBannerBinding

internal class ICRichTextBannerViewCreator : (ICViewArguments) -> ICViewInstance<ICRichTextBannerRenderModel> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICRichTextBannerRenderModel> {
    val binding = IcStorefrontRichTextBannerBinding.inflate(build.inflater, build.parent, false)
    return ICViewInstance(
      binding.root,
      null,
      bind = ICRichTextBannerRenderer(binding),
    )
  }
}
