package com.instacart.client.orderstatus.deliveryimage

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * The photo row of an attended delivery.
 */
object ICAttendedDeliveryImageDelegate {

    fun attendedDeliveryImageDelegate(): ICItemDelegate<ICAttendedDeliveryImageRenderModel> {
        val builder = ICAdapterDelegate.builder(ICAttendedDeliveryImageRenderModel::class.java)
        builder.differ = ICAttendedDeliveryImageDiffer()
        return builder.build(ICAttendedDeliveryImageViewFactory())
    }
}
