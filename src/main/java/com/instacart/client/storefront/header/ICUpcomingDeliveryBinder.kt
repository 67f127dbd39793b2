/*
 * Fills the upcoming-delivery header views from a render model. Formatted texts are resolved
 * against the root view's context, the marker icon is tinted with the primary text color, and the
 * container is wired to the model's click callback.
 */
package com.instacart.client.storefront.header

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontUpcomingOrderIdsHeaderBinding
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint

internal class ICUpcomingDeliveryBinder(private val binding: ViewBinding) : Function1<ICUpcomingDeliveryRenderModel, Unit> {
    override fun invoke(model: ICUpcomingDeliveryRenderModel) {
        (binding as IcStorefrontUpcomingOrderIdsHeaderBinding).run {
            deliveryIconView.setImageDrawable(Icon.MARKER.toDrawable(root.context)?.tint(TextColor.PRIMARY.enabled.value(root)))
            deliveryAddressText.text = model.address.toCharSequence(root.context)
            orderTitle.text = model.heading.toCharSequence(root.context)
            orderSubtitle.text = model.date.toCharSequence(root.context)
            orderAction.text = model.label
            orderAction.setTextColor(TextColor.ACTION.colorStateList(root = orderAction))
            orderContainer.setBackgroundResource(R.drawable.ds_selector_ripple)
            // A new listener is set on every bind, so rebinding with another model replaces the
            // earlier click target.
            orderContainer.setOnClickListener(ICUpcomingDeliveryClickListener(model))
            // Loads the animation from the model's URL and starts it; load failures go to the
            // listener installed by ViewCreator.
            orderAnimation.setAnimationFromUrl(model.animationPath)
            orderAnimation.playAnimation()
        }
    }
}
