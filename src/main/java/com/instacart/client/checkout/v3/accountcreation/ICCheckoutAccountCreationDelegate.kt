package com.instacart.client.checkout.v3.accountcreation

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The sign-up / log-in row that checkout shows a guest.
 */
object ICCheckoutAccountCreationDelegate {
  fun delegate(): ICItemDelegate<ICCheckoutAccountCreationRenderModel> =
    ICAdapterDelegate.builder(ICCheckoutAccountCreationRenderModel::class.java).build(ICCheckoutAccountCreationBindingFactory())
}
