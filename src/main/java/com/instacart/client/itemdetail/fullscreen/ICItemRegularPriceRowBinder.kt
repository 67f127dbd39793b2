/*
 * Writes a regular price render model into its generated view binding, showing the disclaimer only
 * when it has non-blank text.
 */
package com.instacart.client.itemdetail.fullscreen

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.item.details.databinding.IcItemdetailRowRegularPriceIdsBinding
import com.instacart.library.util.isNotNullOrBlank

internal class ICItemRegularPriceRowBinder(private val binding: ViewBinding) : (Any) -> Unit {
  override fun invoke(model: Any) {
    // Either cast throws ClassCastException if handed another model or binding type.
    model as ICItemRegularPriceRowRenderModel
    binding as IcItemdetailRowRegularPriceIdsBinding
    binding.price.text = model.price
    binding.priceAffix.text = model.priceAffix
    binding.pricePerMeasure.text = model.pricePerMeasure
    binding.priceDisclaimer.isVisible = model.priceDisclaimer.isNotNullOrBlank()
    // A blank non-null disclaimer still sets text, but the view stays hidden.
    model.priceDisclaimer?.let { binding.priceDisclaimer.text = it }
  }
}
