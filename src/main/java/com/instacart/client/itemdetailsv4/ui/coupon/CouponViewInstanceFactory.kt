/*
 * Inflates the coupon row layout, binds its three required children into an
 * IcItemDetailV4CouponBinding, and returns an ICViewInstance whose bind step is a
 * CouponBindingApplier on that binding. The children are looked up in turn, and missingId moves
 * ahead before each lookup. If one is absent, the thrown NullPointerException therefore names the
 * first missing view. No model data is applied here; it arrives later through the returned bind
 * function.
 */
package com.instacart.client.itemdetailsv4.ui.coupon

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4CouponBinding
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.CouponButton

class CouponViewInstanceFactory : (ICViewArguments) -> ICViewInstance<ICItemCouponRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICItemCouponRenderModel> {
        val parent = build.parent
        // Passing false keeps the view out of the parent so that the list can attach it itself;
        // the parent is still passed so its layout params apply.
        val view = build.inflater.inflate(R.layout.ic__item_detail_v4_coupon, parent, false)
        // Id of the required child currently being looked up, reported if it is missing.
        var missingId = R.id.apply_coupon
        val applyCoupon = ViewBindings.findChildViewById<CouponButton>(view, R.id.apply_coupon)
        if (applyCoupon != null) {
            missingId = R.id.discount
            val discount = ViewBindings.findChildViewById<ICTextView>(view, R.id.discount)
            if (discount != null) {
                missingId = R.id.limit
                val limit = ViewBindings.findChildViewById<ICNonActionTextView>(view, R.id.limit)
                if (limit != null) {
                    val binding: ViewBinding =
                        IcItemDetailV4CouponBinding(view as ConstraintLayout, applyCoupon, discount, limit)
                    val root = binding.root
                    return ICViewInstance(root, null, bind = CouponBindingApplier(binding))
                }
            }
        }
        // This is reached only after a lookup returned null; getResourceName turns the id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
