/*
 * Builds the pickup location chooser row by inflating its layout and setting the trailing chevron
 * once. It returns a view instance whose bind function fills the row from each render model
 * through ICPickupLocationChooserBinder.
 */
package com.instacart.client.storefront.header.servicetype

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontPickupLocationChooserBinding
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint

class ICPickupLocationChooserViewFactory : (ICViewArguments) -> ICViewInstance<ICPickupLocationChooserRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICPickupLocationChooserRenderModel> {
        // The view is not attached to the parent here, and the parent only supplies layout
        // parameters.
        val views = IcStorefrontPickupLocationChooserBinding.inflate(args.inflater, args.parent, false)
        // The binding does not keep its trailing (secondary) icon, so it is looked up by id.
        views.rootView.findViewById<ImageView>(R.id.secondary_icon).apply {
            setImageDrawable(Icon.CHEVRON_DOWN.toDrawable(context).tint(ContextCompat.getColor(context, R.color.ds_system_grayscale_30)))
        }
        // The binder keeps this binding, so every bind updates these same views.
        return ICViewInstance(
            views.rootView,
            null,
            bind = ICPickupLocationChooserBinder(views)
        )
    }
}
