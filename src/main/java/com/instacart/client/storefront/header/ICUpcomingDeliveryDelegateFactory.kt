package com.instacart.client.storefront.header

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.builder

/**
 * List delegate for [ICUpcomingDeliveryRenderModel] rows, built from [ICUpcomingDeliveryViewCreator].
 */
object ICUpcomingDeliveryDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICUpcomingDeliveryRenderModel> =
        ICAdapterDelegate.builder<ICUpcomingDeliveryRenderModel>().build { ICUpcomingDeliveryViewCreator().invoke(it) }
}
