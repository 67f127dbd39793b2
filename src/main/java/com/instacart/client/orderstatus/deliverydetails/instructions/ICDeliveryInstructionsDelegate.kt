package com.instacart.client.orderstatus.deliverydetails.instructions

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * The delivery instructions input row.
 */
object ICDeliveryInstructionsDelegate {

    fun deliveryInstructionsDelegate(): ICItemDelegate<ICDeliveryInstructionsRenderModel> {
        val builder = ICAdapterDelegate.builder(ICDeliveryInstructionsRenderModel::class.java)
        builder.differ = ICDeliveryInstructionsDiffer()
        return builder.build(ICDeliveryInstructionsViewFactory())
    }
}
