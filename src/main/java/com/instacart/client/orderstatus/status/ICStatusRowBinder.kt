/*
 * Applies a status model to the row's views. The ETA and the description are shown or hidden by
 * their values, and a live model places circles on both sides of the ETA.
 */
package com.instacart.client.orderstatus.status

import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.order.status.databinding.IcOrderStatusRowStatusBinding

class ICStatusRowBinder(val binding: IcOrderStatusRowStatusBinding, val circle: ICCircleDrawable, val padDrawable: ICCircleDrawable) : Function1<ICStatusRenderModel, Unit> {
    override fun invoke(model: ICStatusRenderModel) {
        binding.eta.showOrHide(model.ETA)
        val drawable = if (model.isLive) circle else null
        val pad = if (model.isLive) padDrawable else null
        // When the model is not live, both circles are cleared together, so a rebind leaves no old
        // dot behind.
        binding.eta.setCompoundDrawablesRelativeWithIntrinsicBounds(pad, null, drawable, null)
        binding.status.setText(model.status)
        binding.description.showOrHide(model.description)
    }
}
