/*
 * Inflates one tier row, resolves its colors and fonts once from the row's context, and returns
 * the view paired with an ICTierBinder that reuses those values on every bind. Resolving here
 * avoids resource lookups during each bind.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import androidx.core.content.ContextCompat

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.checkout.databinding.IcCheckoutDeliveryTierBinding
import com.instacart.client.core.ICContexts

class ICTierViewFactory : (ICViewArguments) -> ICViewInstance<ICTierRenderModel> {
  override fun invoke(args: ICViewArguments): ICViewInstance<ICTierRenderModel> {
    // attachToRoot is false because the list adds the view itself; the parent only supplies layout
    // params.
    val binding = IcCheckoutDeliveryTierBinding.inflate(args.inflater, args.parent, false)
    val context = binding.root.context

    val regularColor = ContextCompat.getColor(context, com.instacart.client.starmarket.R.color.ds_system_grayscale_70)
    val unavailableColor = ContextCompat.getColor(context, com.instacart.client.starmarket.R.color.ds_system_grayscale_30)
    val promoColor = ContextCompat.getColor(context, com.instacart.client.starmarket.R.color.ds_brand_promotional_regular)
    // The price of an unavailable tier uses this color, while its labels and icon use
    // unavailableColor.
    val unavailableColorTrailing = ContextCompat.getColor(context, com.instacart.client.starmarket.R.color.ds_system_grayscale_20)
    // The caret reads the same color resource as unavailableColor but goes to the binder as a
    // separate parameter.
    val caretColor = ContextCompat.getColor(context, com.instacart.client.starmarket.R.color.ds_system_grayscale_30)
    val semiBold = ICContexts.getFontCompat(context, com.instacart.client.starmarket.R.font.ds_semibold)
    val regular = ICContexts.getFontCompat(context, com.instacart.client.starmarket.R.font.ds_regular)

    return ICViewInstance(
        view = binding.root,
        bind = ICTierBinder(
            binding = binding,
            regularColor = regularColor,
            unavailableColor = unavailableColor,
            semiBold = semiBold,
            regular = regular,
            context = context,
            caretColor = caretColor,
            unavailableColorTrailing = unavailableColorTrailing,
            promoColor = promoColor
        )
    )
  }
}
