/*
 * Builds the list row for a redeemable appeasement card. The delegate inflates its binding, gives
 * the root view rounded corners sized by a dimension resource and clips to them. It then returns a
 * view instance whose bind step hands each render model straight to the root view.
 */
package com.instacart.client.order.appeasement

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.order.appeasement.impl.databinding.IcOrderAppeasementRedeemableDelegateBinding
import com.instacart.client.starmarket.R
import com.instacart.library.views.outlines.ILRoundedRectOutlineProvider

object ICOrderAppeasementRedeemableCardDelegate {
    val delegate: ICViewArguments.() -> ICViewInstance<ICOrderAppeasementRedeemableRenderModel> = {
        val binding = IcOrderAppeasementRedeemableDelegateBinding.inflate(inflater, parent, false)
        val ctx = binding.rootView.context
        binding.rootView.outlineProvider = ILRoundedRectOutlineProvider(ctx.resources.getDimension(R.dimen.ic__appeasement_card_corner_radius))
        binding.rootView.clipToOutline = true
        ICViewInstance(
            binding.root,
            { onRemoveTransientState(binding) },
            bind = { binding.rootView.bind(it) },
        )
    }

    /**
     * Passed to the view instance as its transient-state callback; it clears transient state held
     * by the root view.
     */
    fun onRemoveTransientState(binding: IcOrderAppeasementRedeemableDelegateBinding) {
        binding.rootView.removeTransientState()
    }
}
