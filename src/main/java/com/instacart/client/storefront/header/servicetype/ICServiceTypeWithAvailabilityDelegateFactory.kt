package com.instacart.client.storefront.header.servicetype

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.builder

/**
 * List delegate for [ICServiceTypeWithAvailabilityRenderModel] rows, built from [ServiceTypeViewFactory].
 */
object ICServiceTypeWithAvailabilityDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICServiceTypeWithAvailabilityRenderModel> =
        ICAdapterDelegate.builder<ICServiceTypeWithAvailabilityRenderModel>().build { ServiceTypeViewFactory().invoke(it) }
}
