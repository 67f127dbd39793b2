/*
 * Builds an adapter delegate that inflates the banner layout once for each view instance. On every
 * bind, it rewrites the text, shows or hides the trailing icon along with its frame click, and
 * calls the viewed callback.
 */
package com.instacart.client.ui.valuepropbanner

import android.view.View
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.ui.valuepropbanner.impl.databinding.IcValuePropBannerBinding
import com.instacart.design.view.ViewUtils

class ICValuePropBannerDelegateFactoryImpl : ICValuePropBannerDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICValuePropBannerRenderModel> {
        val builder = ICAdapterDelegate.builder(ICValuePropBannerRenderModel::class.java, null)
        builder.differ = null
        builder.spanCount = null
        builder.shouldCountForAccessibility = null
        return builder.build { args ->
            val binding = IcValuePropBannerBinding.inflate(args.inflater, args.parent, false)
            ICViewInstance(binding.root, null) { renderModel: ICValuePropBannerRenderModel ->
                binding.valuePropBannerText.text = renderModel.text
                // The icon is converted with the inflater's context. A null icon, or a null result
                // from the conversion, takes the hidden branch.
                val trailingIcon = renderModel.trailingIcon?.toDrawable(args.context)
                if (trailingIcon != null) {
                    binding.valuePropBannerIcon.setImageDrawable(trailingIcon)
                    binding.valuePropBannerIcon.visibility = View.VISIBLE
                    ViewUtils.setOnClick(binding.valuePropBannerIconFrame, renderModel.onTrailingIconClicked)
                } else {
                    binding.valuePropBannerIcon.visibility = View.GONE
                    // Views are recycled, so the click must be cleared here. Otherwise a handler
                    // from an earlier model could stay on the frame.
                    ViewUtils.setOnClick(binding.valuePropBannerIconFrame, null)
                }
                // This runs on every bind, not once per banner, so a rebound item reports again.
                renderModel.onViewed?.invoke()
            }
        }
    }
}
