/*
 * Builds a weights-and-measures price row. It returns a view instance over the inflated root whose
 * bind function is an ICWeightsMeasuresPriceRowBinder holding that same binding, so each later
 * bind writes into those views.
 */
package com.instacart.client.itemdetail.fullscreen

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemdetailRowRegularPriceWeightsMeasuresV2IdsBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ICWeightsMeasuresRegularPriceRowViewFactory : Lambda<ICViewInstance<ICWeightsMeasuresRegularPriceRenderModel>>(1), Function1<ICViewArguments, ICViewInstance<ICWeightsMeasuresRegularPriceRenderModel>> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICWeightsMeasuresRegularPriceRenderModel> {
    // Passing false uses the parent's layout params during inflation but does not attach the view
    // to it.
    val binding = IcItemdetailRowRegularPriceWeightsMeasuresV2IdsBinding.inflate(build.inflater, build.parent, false)
    // The third constructor argument keeps its default value
    return ICViewInstance(
        binding.root,
        null,
        bind = ICWeightsMeasuresPriceRowBinder(binding)
    )
  }
}
