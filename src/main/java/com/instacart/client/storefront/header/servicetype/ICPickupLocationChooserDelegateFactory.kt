package com.instacart.client.storefront.header.servicetype

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.builder

/**
 * List delegate for [ICPickupLocationChooserRenderModel] rows, built from [ICPickupLocationChooserViewFactory].
 */
object ICPickupLocationChooserDelegateFactory {
    fun createDelegate(): ICItemDelegate<ICPickupLocationChooserRenderModel> =
        ICAdapterDelegate.builder<ICPickupLocationChooserRenderModel>().build { ICPickupLocationChooserViewFactory().invoke(it) }
}
