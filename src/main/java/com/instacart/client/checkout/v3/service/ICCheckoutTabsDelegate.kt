package com.instacart.client.checkout.v3.service

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.checkout.v3.ICCheckoutServiceChooserTabsState
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The service chooser tabs (delivery / pickup) as a row of the checkout list.
 */
object ICCheckoutTabsDelegate {
  fun delegate(): ICItemDelegate<ICCheckoutServiceChooserTabsState> =
    ICAdapterDelegate.builder(ICCheckoutServiceChooserTabsState::class.java).build(ICCheckoutTabsViewFactory())
}
