/*
 * Fills an inflated header banner layout from a render model. The untyped entry point casts both
 * arguments, then sets the title and tag text and hides each view when its text is empty. Every
 * bind then fires the model's viewed callback.
 */
package com.instacart.client.storefront.content.banner.header

import android.view.View
import androidx.viewbinding.ViewBinding
import com.instacart.client.api.modules.text.isTextEmpty
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.storefront.impl.databinding.IcStorefrontHeaderBannerBinding

internal class ICHeaderBannerBindingRenderer(private val binding: ViewBinding) : (Any) -> Unit {
    override fun invoke(model: Any) {
        // Throws ClassCastException if the binding or model is any other type.
        invoke(binding as IcStorefrontHeaderBannerBinding, model as ICHeaderBannerRenderModel)
    }

    private fun invoke(binding: IcStorefrontHeaderBannerBinding, model: ICHeaderBannerRenderModel) {
        binding.headerBannerTitle.setFormattedText(model.title)
        binding.headerBannerTitle.visibility = if (model.title.isTextEmpty()) View.GONE else View.VISIBLE

        binding.headerBannerTag.setFormattedText(model.tag)
        binding.headerBannerTag.visibility = if (model.tag.isTextEmpty()) View.GONE else View.VISIBLE

        model.onBannerViewed.invoke()
    }
}
