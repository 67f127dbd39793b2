package com.instacart.client.orderstatus.deliveryimage

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The photo row of an unattended delivery, with its caption and retry.
 */
object ICDeliveryImageDelegate {

    fun unattendedDeliveryImageDelegate(): ICItemDelegate<ICDeliveryImageRenderModel> {
        val builder = ICAdapterDelegate.builder(ICDeliveryImageRenderModel::class.java)
        builder.differ = ICDeliveryImageDiffer()
        return builder.build(ICDeliveryImageViewFactory())
    }
}
