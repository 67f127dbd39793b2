package com.instacart.client.orderstatus

import com.bumptech.glide.provider.ImageHeaderParserRegistry
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.itemdetails.ICItemV4RouterImpl
import com.instacart.client.orderstatus.actions.ICOverflowSheetRenderModelGenerator

internal class ICOrderStatusRenderModelGenerator(
    private val resources: ICResourceLocator,
    private val rowsGenerator: ICRowsRenderModelGenerator,
    private val mapGenerator: ImageHeaderParserRegistry,
    private val manageOrderGenerator: ICItemV4RouterImpl,
    private val overflowSheetGenerator: ICOverflowSheetRenderModelGenerator,
    private val dialogFactory: ICDialogRenderModelFactory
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
