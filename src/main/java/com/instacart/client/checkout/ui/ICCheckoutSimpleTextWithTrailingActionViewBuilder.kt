/*
 * Creates each row view: it inflates the layout without attaching it to the parent, gives the root
 * a rounded ripple background and gives the trailing text the app's primary action color. It then
 * pairs the root with a binder.
 */
package com.instacart.client.checkout.ui

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.ui.databinding.IcCheckoutSimpleTextWithActionBinding
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils

/**
 * actionText's color is set only here, so a bind changes it only when the trailing Text carries
 * its own color.
 */
internal val ICCheckoutSimpleTextWithTrailingActionViewBuilder:
    (ICViewArguments) -> ICViewInstance<ICCheckoutSimpleTextWithTrailingActionAdapterDelegate.RenderModel> =
    { arguments ->
        val binding = IcCheckoutSimpleTextWithActionBinding.inflate(arguments.inflater, arguments.parent, false)
        binding.root.background = ICRippleUtils.rounded(binding.root, null)
        binding.actionText.setTextColor(ICAppStylingConfigProvider.getStyle(binding.root.context).primaryActionColor)

        ICViewInstance(
            binding.root,
            null,
            bind = ICCheckoutSimpleTextWithTrailingActionBindRenderModel(binding)
        )
    }
