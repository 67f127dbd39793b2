/*
 * Builds the adapter delegate for a loading retailer-collections row whose layout nests a card
 * carousel placeholder and a retailer row placeholder. Each view creation inflates the layout and
 * checks that both children exist. If one is missing, it throws NullPointerException naming the
 * first missing id; binding does nothing.
 */
package com.instacart.client.retailercollections

import android.view.View
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.starmarket.R
import com.instacart.client.ui.databinding.IcCoreViewErrorBinding

class ICLoadingRetailerCollectionsRowDelegateFactoryImpl : ICLoadingRetailerCollectionsRowDelegateFactory {

  override fun createDelegate(): ICAdapterDelegate<*, ICLoadingRetailerCollectionsRowRenderModel> {
    val builder = ICAdapterDelegate.builder(ICLoadingRetailerCollectionsRowRenderModel::class.java, null)
    builder.differ = ICIdentifiableDiffer
    builder.spanCount = null
    builder.shouldCountForAccessibility = false
    return builder.build {
      val view = it.inflater.inflate(R.layout.ic__loading_retailer_collections_row, it.parent, false)
      // id reported when a required child view is missing
      var missingId = R.id.loading_card_carousel_row
      // The carousel is checked first, so when both children are missing the message names the
      // carousel id.
      val carouselView = ViewBindings.findChildViewById<View>(view, R.id.loading_card_carousel_row)
      if (carouselView != null) {
        val retailerView = ViewBindings.findChildViewById<View>(view, R.id.loading_retailer_row)
        if (retailerView != null) {
          // The retailer row checks its own children.
          IcCoreViewErrorBinding.`bind$2`(retailerView)
          return@build ICViewInstance(view, null, bind = { })
        }
        // Reached only when the carousel exists but the retailer row does not.
        missingId = R.id.loading_retailer_row
      }
      // getResourceName turns the numeric id into its full resource name for the message.
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
