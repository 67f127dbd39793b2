/*
 * Fills the inflated pickup location chooser views from a render model by setting a ripple
 * background and a tap handler on the root, and the label text.
 */
package com.instacart.client.storefront.header.servicetype

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontPickupLocationChooserBinding

class ICPickupLocationChooserBinder(
    private val binding: ViewBinding
) : (ICPickupLocationChooserRenderModel) -> Unit {
    override fun invoke(model: ICPickupLocationChooserRenderModel) {
        // Casts the binding, so any other binding type throws a ClassCastException here.
        binding as IcStorefrontPickupLocationChooserBinding
        binding.rootView.apply {
            setBackgroundResource(R.drawable.ds_selector_ripple)
            setOnClickListener(model.onSelected)
        }
        binding.pickupLocationLabel.apply {
            text = model.text
        }
    }
}
