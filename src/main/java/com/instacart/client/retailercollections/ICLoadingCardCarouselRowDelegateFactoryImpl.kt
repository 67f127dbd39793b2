/*
 * Builds the adapter delegate for loading card carousel rows, which inflates one fixed placeholder
 * layout per view and binds no data.
 */
package com.instacart.client.retailercollections

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.starmarket.R

class ICLoadingCardCarouselRowDelegateFactoryImpl : ICLoadingCardCarouselRowDelegateFactory {

  override fun createDelegate(): ICAdapterDelegate<*, ICLoadingCardCarouselRowRenderModel> {
    val builder = ICAdapterDelegate.builder(ICLoadingCardCarouselRowRenderModel::class.java, null)
    builder.differ = ICIdentifiableDiffer
    builder.spanCount = null
    // These rows add no span count and are left out of accessibility counts.
    builder.shouldCountForAccessibility = false
    return builder.build {
      val view = it.inflater.inflate(R.layout.ic__loading_card_carousel_row, it.parent, false)
      // The bind callback is empty, so later render models never change the inflated view.
      ICViewInstance(view, null, bind = { })
    }
  }
}
