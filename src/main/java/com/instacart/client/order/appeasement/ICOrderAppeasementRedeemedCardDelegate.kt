/*
 * Builds the list row for a redeemed appeasement card. The delegate inflates the binding and
 * rounds and clips the root view's corners. Its bind step sets the icons, title and click handler
 * from the model, then fires the viewed callback through a shared renderer.
 */
package com.instacart.client.order.appeasement

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.order.appeasement.impl.databinding.IcOrderAppeasementRedeemedDelegateBinding
import com.instacart.client.starmarket.R
import com.instacart.design.view.setOnClick
import com.instacart.formula.Renderer
import com.instacart.library.views.outlines.ILRoundedRectOutlineProvider

object ICOrderAppeasementRedeemedCardDelegate {
    /**
     * Held on the object, so one renderer serves every row this delegate inflates, and it runs
     * whichever callback it is given.
     */
    val onViewedRenderer: Renderer<() -> Unit> = Renderer.create { it() }

    val Differ = object : ICDiffer<ICOrderAppeasementRedeemedRenderModel> {
        // Returning true for every pair makes any old and new redeemed model count as the same
        // row, so changes show up as updates.
        override fun areItemsTheSame(old: ICOrderAppeasementRedeemedRenderModel, new: ICOrderAppeasementRedeemedRenderModel): Boolean {
            return true
        }

        override fun getChangePayload(old: ICOrderAppeasementRedeemedRenderModel, new: ICOrderAppeasementRedeemedRenderModel): Any? {
            // The whole new model is the payload, so bind receives the latest state.
            return new
        }
    }

    val delegate: ICViewArguments.() -> ICViewInstance<ICOrderAppeasementRedeemedRenderModel> = {
        val binding = IcOrderAppeasementRedeemedDelegateBinding.inflate(inflater, parent, false)
        binding.rootView.apply {
            val ctx = context
            outlineProvider = ILRoundedRectOutlineProvider(ctx.resources.getDimension(R.dimen.ic__appeasement_card_corner_radius))
            clipToOutline = true
        }
        ICViewInstance(
            binding.root,
            null,
            bind = {
                binding.leadingImage.setImageDrawable(it.leadingIcon.toDrawable(context))
                binding.title.setText(it.title)
                binding.trailingImage.setImageDrawable(it.trailingIcon.toDrawable(context))
                binding.rootView.setOnClick(it.onClick)
                onViewedRenderer(it.onViewed)
            },
        )
    }
}
