/*
 * Binds an ICServiceTypeRenderModel onto the inflated service-type header views. The leading
 * variant decides which views are visible and which view takes taps: the whole row for a single
 * option, only the trailing view for two pills. The pickup coachmark depends on the companion
 * flag, which all instances share.
 */
package com.instacart.client.storefront.header.servicetype

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontHeaderServiceTypeBinding
import com.instacart.design.atoms.TextColor
import com.instacart.design.organisms.coachmarks.Coachmark
import com.instacart.design.organisms.coachmarks.CoachmarkComponentImpl
import com.instacart.design.internal.tint

internal class ServiceTypeBindHandler(
    private val binding: ViewBinding
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // Unchecked casts: any other model or binding type throws ClassCastException.
        val model = it as ICServiceTypeRenderModel
        val binding = this.binding as IcStorefrontHeaderServiceTypeBinding

        when (val leading = model.leading) {
            is ICServiceTypeRenderModel.Leading.SingleOption -> {
                binding.pillsContainer.isGone = true

                binding.leadingTextView.isVisible = true
                binding.leadingIcon.isVisible = true
                // The icon is tinted with the primary enabled text color resolved from the icon
                // view; if toDrawable returns null, the image is cleared.
                binding.leadingIcon.setImageDrawable(leading.icon.toDrawable(binding.leadingIcon.context)?.tint(TextColor.PRIMARY.enabled.value(binding.leadingIcon)))
                binding.leadingTextView.text = leading.text
            }

            is ICServiceTypeRenderModel.Leading.Multiple -> {
                binding.pillsContainer.isVisible = true

                binding.leadingTextView.isGone = true
                binding.leadingIcon.isGone = true
                binding.leftPill.bind(leading.leftType)
                binding.rightPill.bind(leading.rightType)
                // The coachmark is anchored below the right pill. Nothing here resets the flag, so
                // later binds skip the coachmark even when they carry a different tooltip.
                if (!leading.tooltip.isNullOrBlank() && !ICServiceTypeRenderModel.pickupTooltipAlreadyDisplayed) {
                    CoachmarkComponentImpl(
                        binding.rightPill,
                        Coachmark.Display.BELOW,
                        false,
                        0
                    ).show(
                        Coachmark(
                            text = leading.tooltip!!
                        )
                    )
                    ICServiceTypeRenderModel.pickupTooltipAlreadyDisplayed = true
                }
            }
        }

        binding.trailingTextView.text = model.trailing.text

        // Each branch clears the listener and background that the other branch sets on the root,
        // because a reused view may last have been bound to the other variant.
        if (model.leading is ICServiceTypeRenderModel.Leading.SingleOption) {
            binding.root.setOnClickListener(model.trailing.onSelected)
            binding.root.setBackgroundResource(R.drawable.ds_selector_ripple)
            binding.trailingView.background = null
        } else {
            binding.trailingView.setOnClickListener(model.trailing.onSelected)
            binding.root.setOnClickListener(null)
            binding.root.background = null
            binding.trailingView.setBackgroundResource(R.drawable.ds_selector_ripple)
        }
    }
}
