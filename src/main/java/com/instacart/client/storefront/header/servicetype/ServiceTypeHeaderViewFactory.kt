/*
 * Inflates the service-type header layout without attaching it to the parent and wraps it in an
 * ICViewInstance whose bind step is a ServiceTypeBindHandler. The trailing chevron is tinted only
 * once, at creation, because binding never changes it.
 */
package com.instacart.client.storefront.header.servicetype

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.storefront.impl.databinding.IcStorefrontHeaderServiceTypeBinding
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint

internal class ServiceTypeHeaderViewFactory : (ICViewArguments) -> ICViewInstance<ICServiceTypeRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICServiceTypeRenderModel> {
          val binding = IcStorefrontHeaderServiceTypeBinding.inflate(args.inflater, args.parent, false)

        val bindHandler = ServiceTypeBindHandler(binding).apply {
            val chevronIcon = Icon.CHEVRON_DOWN.toDrawable(binding.trailingIcon.context)
            binding.trailingIcon.setImageDrawable(chevronIcon.tint(TextColor.SECONDARY.enabled.value(binding.trailingIcon)))
        }

        // With onViewRecycled null, nothing runs when the view is recycled.
        return ICViewInstance(binding.root, onViewRecycled = null, bind = bindHandler)
    }
}
