/*
 * Pushes an ICItemCouponRenderModel into the coupon row's views each time the row is bound. It
 * sets the discount label with a tinted promotion icon, the limit text, and the apply button's
 * text, click listener and enabled state.
 */
package com.instacart.client.itemdetailsv4.ui.coupon

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.getString
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4CouponBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint

class CouponBindingApplier(
    private val viewBinding: ViewBinding
) : (ICItemCouponRenderModel) -> Unit {
    override fun invoke(model: ICItemCouponRenderModel) {
        // The cast throws ClassCastException unless the binding is the coupon layout's binding,
        // which CouponViewInstanceFactory supplies.
        val binding = viewBinding as IcItemDetailV4CouponBinding
        binding.discount.apply {
            text = model.label
            val color = ContextCompat.getColor(binding.rootView.context, R.color.ds_interactive_detrimental)
            setCompoundDrawables(
                Icon.PROMOTION.toDrawable(binding.rootView.context, 16).tint(color),
                null,
                null,
                null
            )
        }

        binding.limit.text = model.subLabel

        binding.applyCoupon.apply {
            // While loading, the button reads as applying and is disabled below, so it takes no
            // further taps until loading ends.
            text = if (!model.loading) {
                binding.rootView.getString(R.string.ic__item_details_apply_coupon)
            } else {
                binding.rootView.getString(R.string.ic__item_details_apply_coupon_applying)
            }

            // A fresh listener is set on each bind, so a recycled row calls the current model's
            // callback and not an earlier one.
            setOnClickListener(CouponApplyClickListener(model))
            isEnabled = !model.loading
        }
    }
}
