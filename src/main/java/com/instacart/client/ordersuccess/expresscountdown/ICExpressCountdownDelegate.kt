package com.instacart.client.ordersuccess.expresscountdown

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * List delegate for the express countdown header, with views made by [ICExpressCountdownViewFactory].
 */
fun ICExpressCountdownDelegate(): ICItemDelegate<ICExpressCountdownRenderModel> {
    return ICAdapterDelegate.builder(ICExpressCountdownRenderModel::class.java).build(ICExpressCountdownViewFactory())
}
