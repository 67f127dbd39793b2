/*
 * Inflates one status row and sizes two circles from the screen density. It returns the row's root
 * view paired with a binder that fills the row from each model.
 */
package com.instacart.client.orderstatus.status

import androidx.core.content.ContextCompat
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.order.status.databinding.IcOrderStatusRowStatusBinding
import com.instacart.client.starmarket.R
import com.instacart.design.config.IDSConfig
import kotlin.math.roundToInt

class ICStatusRowViewFactory() : Function1<ICViewArguments, ICViewInstance<ICStatusRenderModel>> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICStatusRenderModel> {
        val binding = IcOrderStatusRowStatusBinding.inflate(build.inflater, build.parent, false)
        val density = binding.root.context.resources.displayMetrics.density
        // Converts three density-independent pixels to physical pixels; at density 2.0 this gives
        // 6, so each circle is 12 pixels across.
        val padPx = (3 * density).roundToInt()
        // A brand color override wins when one is set; otherwise the brand color resource is used.
        val circle = ICCircleDrawable(IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(binding.root.context, R.color.ds_brand_primary_regular), padPx)
        // Transparent circle used as spacing on the start side of the ETA
        val padDrawable = ICCircleDrawable(0, padPx)
        return ICViewInstance(binding.root, null, null, ICStatusRowBinder(binding, circle, padDrawable))
    }
}
