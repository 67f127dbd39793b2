/*
 * Inflates one deal pricing view and sets up the applied label's checkmark icon once per view. It
 * returns an ICViewInstance whose bind step is an ICDealPriceBindRenderer, which runs for every
 * model shown in that view.
 */
package com.instacart.client.itemdetailsv4.ui.price

import androidx.core.graphics.drawable.updateBounds
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICContexts
import com.instacart.client.core.views.util.getDrawableCompatTintRes
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4DealPricingBinding
import com.instacart.client.starmarket.R

class ICDealPriceViewFactory(
    private val delegateFactory: ICDealPriceDelegateFactoryImpl
) : (ICViewArguments) -> ICViewInstance<ICDealPriceRenderModel> {

    override fun invoke(args: ICViewArguments): ICViewInstance<ICDealPriceRenderModel> {
        // The view is not attached to the parent here; the returned root view is handed back for
        // the caller to place.
        val binding = IcItemDetailV4DealPricingBinding.inflate(args.inflater, args.parent, false)

        // setCompoundDrawables uses the drawable's own bounds, so the bounds set below decide the
        // icon's size. The icon sits in the start slot.
        binding.applied.setCompoundDrawables(
            binding.rootView.getDrawableCompatTintRes(R.drawable.snacks_checkmark, R.color.ic__text_quaternary).apply {
                // 10 dp is converted to pixels and truncated, so at density 1.5 it becomes 15 px
                // square.
                val dpSize = ICContexts.dpToPx(10, binding.rootView.resources.displayMetrics).toInt()
                updateBounds(0, 0, dpSize, dpSize)
            },
            null,
            null,
            null,
        )
        // A 4 dp gap separates the checkmark from the applied text.
        binding.applied.compoundDrawablePadding =
            ICContexts.dpToPx(4, binding.applied.resources.displayMetrics).toInt()

        // Each inflated view gets its own renderer, holding that view's binding.
        val renderer = ICDealPriceBindRenderer(binding, delegateFactory)

        return ICViewInstance(binding.rootView, bind = renderer)
    }
}
