/*
 * Passes a request to open a retailer's container straight to the view event consumer, so callers
 * can open it through a plain function.
 */
package com.instacart.client.browse.containers

import com.instacart.client.modules.search.ICNavigateToContainerOfRetailer

internal class ICBrowseContainerOpenContainerOfRetailerFunction(
  private val consumer: ICBrowseContainerViewEventRelay.Consumer
) : (ICNavigateToContainerOfRetailer) -> Unit {
  override fun invoke(retailer: ICNavigateToContainerOfRetailer) {
    consumer.onOpenContainerOfRetailer(retailer)
  }
}
