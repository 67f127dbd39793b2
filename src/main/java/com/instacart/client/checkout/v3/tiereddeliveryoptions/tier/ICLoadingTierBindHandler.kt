/*
 * Bind step for the loading tier row, whose model carries no data to display.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import androidx.viewbinding.ViewBinding
import com.instacart.client.checkout.databinding.IcCheckoutDeliveryTierLoadingBinding

internal class ICLoadingTierBindHandler(private val binding: ViewBinding) : (ICLoadingTierRenderModel) -> Unit {
    override fun invoke(model: ICLoadingTierRenderModel) {
        // Throws ClassCastException unless given the loading layout binding.
        val loadingBinding = binding as IcCheckoutDeliveryTierLoadingBinding
    }
}
