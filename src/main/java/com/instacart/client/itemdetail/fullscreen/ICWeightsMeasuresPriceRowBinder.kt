/*
 * Fills a weights-and-measures price row from an ICWeightsMeasuresRegularPriceRenderModel. The
 * item is cast to that model and the binding to the row binding, so any other type throws
 * ClassCastException. Price and affix are always written, while the per-measure and supportive
 * texts are hidden when absent.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import androidx.viewbinding.ViewBinding
import com.instacart.client.item.details.databinding.IcItemdetailRowRegularPriceWeightsMeasuresV2IdsBinding
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrEmpty
import kotlin.jvm.internal.Lambda

class ICWeightsMeasuresPriceRowBinder(
  private val binding: ViewBinding
) : Lambda<Unit>(1), Function1<Any, Unit> {
  override fun invoke(item: Any) {
    val model = item as ICWeightsMeasuresRegularPriceRenderModel
    with(binding as IcItemdetailRowRegularPriceWeightsMeasuresV2IdsBinding) {
      pricePerMeasure.text = model.pricingUnit
      pricePerMeasure.visibility = if (model.pricingUnit.isNotNullOrEmpty()) View.VISIBLE else View.GONE

      // The supportive price needs a pricing unit too, so with pricingUnit null and
      // supportivePrice "$2.00", that view is hidden.
      if (model.pricingUnit.isNotNullOrEmpty() && model.supportivePrice.isNotNullOrEmpty()) {
        supportivePrice.text = root.context.getString(R.string.ic__item_details_supportive_price, model.supportivePrice)
        supportivePrice.visibility = View.VISIBLE
      } else {
        supportivePrice.visibility = View.GONE
      }

      price.text = model.price
      priceAffix.text = model.priceAffix
    }
  }
}
