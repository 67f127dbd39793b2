package com.instacart.client.retailercollections

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeDetailsFooterBinding
import com.instacart.client.starmarket.R
import com.instacart.client.ui.databinding.IcCoreViewErrorBinding
import com.instacart.client.video.ui.databinding.IcScrollableVideoViewBinding

class ICLoadingRetailerCollectionsRowDelegateFactoryImpl : ICLoadingRetailerCollectionsRowDelegateFactory {

  override fun createDelegate(): ICAdapterDelegate<*, ICLoadingRetailerCollectionsRowRenderModel> {
    val builder = ICAdapterDelegate.builder(ICLoadingRetailerCollectionsRowRenderModel::class.java, null)
    builder.differ = ICIdentifiableDiffer
    builder.spanCount = null
    builder.shouldCountForAccessibility = false
    return builder.build {
      val view = inflater.inflate(R.layout.ic__loading_retailer_collections_row, parent, false)
      // id reported when a required child view is missing
      var missingId = R.id.loading_card_carousel_row
      val carouselView = ViewBindings.findChildViewById<View>(view, R.id.loading_card_carousel_row)
      if (carouselView != null) {
        val carouselBinding = IcScrollableVideoViewBinding.bindLoadingCardCarouselRow(carouselView)
        val retailerView = ViewBindings.findChildViewById<View>(view, R.id.loading_retailer_row)
        if (retailerView != null) {
          val retailerBinding = IcCoreViewErrorBinding.bindLoadingRetailerRow(retailerView)
          // Requires the inflated root to be a LinearLayoutCompat; any other root type fails here
          // with a ClassCastException.
          val binding = IcRecipeDetailsFooterBinding(view as LinearLayoutCompat, carouselBinding, retailerBinding)
          return@build ICViewInstance(binding.root, null, bind = { })
        }
        missingId = R.id.loading_retailer_row
      }
      // Reached only when a child lookup returned null; inflation fails with the resource name of
      // the missing id instead of binding a partial layout.
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
