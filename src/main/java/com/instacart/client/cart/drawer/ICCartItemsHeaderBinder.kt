/*
 * Applies a header render model to its view binding by writing the formatted title onto the root
 * view.
 */
package com.instacart.client.cart.drawer

import androidx.viewbinding.ViewBinding
import com.instacart.client.cart.databinding.IcCartItemsHeaderBinding
import com.instacart.client.core.span.setFormattedText

internal class ICCartItemsHeaderBinder(
    private val binding: ViewBinding
) : (ICCartItemsHeaderRenderModel) -> Unit {
    override fun invoke(model: ICCartItemsHeaderRenderModel) {
        // Throws unless the binding is an IcCartItemsHeaderBinding.
        val binding = binding as IcCartItemsHeaderBinding
        binding.rootView.setFormattedText(model.title)
    }
}
