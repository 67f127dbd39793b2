/*
 * Inflates a delivery image row and returns it with its bind function. The retry button's text
 * color and background are set once here rather than on each bind.
 */
package com.instacart.client.orderstatus.deliveryimage

import androidx.core.content.ContextCompat
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.order.status.databinding.IcOrderStatusRowDeliveryImageBinding
import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig

class ICDeliveryImageViewFactory : (ICViewArguments) -> ICViewInstance<ICDeliveryImageRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICDeliveryImageRenderModel> {
        // attachToRoot is false, so the view is not added to the parent here.
        val binding = IcOrderStatusRowDeliveryImageBinding.inflate(build.inflater, build.parent, false)
        // The brand override color wins when set; otherwise the primary brand color resource is
        // read through the row's context.
        binding.retry.setTextColor(IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(binding.root.context, R.color.ds_brand_primary_regular))
        binding.retry.background = ICRippleUtils.rounded(binding.retry, null)
        return ICViewInstance(
            bind = ICDeliveryImageBindFunction(binding),
            view = binding.root
        )
    }
}
