/*
 * Fills an inflated checkout placement view from a render model: the message text, its color and
 * the background color, where each null color falls back to a brand promotional default. It then
 * rounds the background's corners.
 */
package com.instacart.client.checkout.ui.placement

import android.graphics.drawable.ColorDrawable
import androidx.viewbinding.ViewBinding
import com.instacart.client.checkout.ui.databinding.IcCheckoutSimplePlacementBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.view.outlines.RoundedRectOutlineProvider

internal class ICCheckoutSimplePlacementBinder(
    private val binding: ViewBinding
) : (ICCheckoutSimplePlacementRenderModel) -> Unit {

    override fun invoke(renderModel: ICCheckoutSimplePlacementRenderModel) {
        // Smart-casts the generic binding for the block below; any other binding type throws
        // ClassCastException here.
        binding as IcCheckoutSimplePlacementBinding
        with(binding) {
            text.text = renderModel.message
            text.setTextColor(
                (renderModel.messageColor ?: SemanticColor.BRAND_PROMOTIONAL_REGULAR).value(text)
            )
            val backgroundColor = (renderModel.backgroundColor
                ?: SemanticColor.BRAND_PROMOTIONAL_LIGHT).value(text)
            placementBackground.background = ColorDrawable(backgroundColor)

            RoundedRectOutlineProvider.setOutline(
                placementBackground,
                binding.rootView.context.resources.getDimension(R.dimen.ds_brand_radius_12pt)
            )
            // Without clipping, the outline only shapes shadows; this makes the rounded corners
            // also cut the color fill.
            placementBackground.clipToOutline = true
        }
    }
}
