package com.instacart.client.orderstatus

import com.bumptech.glide.provider.ImageHeaderParserRegistry
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.itemdetails.ICItemV4RouterImpl
import com.instacart.client.orderstatus.actions.ICOverflowSheetRenderModelGenerator

internal class ICOrderStatusRenderModelGenerator(
    internal val resources: ICResourceLocator,
    internal val rowsGenerator: ICRowsRenderModelGenerator,
    internal val mapGenerator: ImageHeaderParserRegistry,
    internal val manageOrderGenerator: ICItemV4RouterImpl,
    internal val overflowSheetGenerator: ICOverflowSheetRenderModelGenerator,
    internal val dialogFactory: ICDialogRenderModelFactory
) {
    /**
     * Canceled and complete orders both leave the map: they show the delivery photo when one
     * exists, otherwise a full-screen list. Every other state keeps the map, even if a photo is
     * present.
     */
    fun mode(orderStatus: DeliveryQuery.OrderDelivery): ICOrderStatusRenderModel.Mode {
        val isPictureProofAvailable = orderStatus.viewSection.deliveryImage != null
        return if (isCanceled(orderStatus) || isComplete(orderStatus)) {
            if (isPictureProofAvailable) {
                ICOrderStatusRenderModel.Mode.UnattendedPicture
            } else {
                ICOrderStatusRenderModel.Mode.FullScreenList
            }
        } else {
            ICOrderStatusRenderModel.Mode.Map
        }
    }
}
