/*
 * Holds the resource locator and the row, map, manage-order, overflow-sheet and dialog generators,
 * and picks the screen's layout mode from a delivery's state.
 */
package com.instacart.client.orderstatus

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.orderstatus.actions.ICManageOrderRenderModelGenerator
import com.instacart.client.orderstatus.actions.ICOverflowSheetRenderModelGenerator
import com.instacart.client.orderstatus.map.ICMapRenderModelGenerator

internal class ICOrderStatusRenderModelGenerator(
    internal val resources: ICResourceLocator,
    internal val rowsGenerator: ICRowsRenderModelGenerator,
    internal val mapGenerator: ICMapRenderModelGenerator,
    internal val manageOrderGenerator: ICManageOrderRenderModelGenerator,
    internal val overflowSheetGenerator: ICOverflowSheetRenderModelGenerator,
    internal val dialogFactory: ICDialogRenderModelFactory
) {
    /**
     * A finished order, whether canceled or complete, drops the map: a delivery image selects the
     * picture layout and its absence selects the full-screen list. Every other order keeps the
     * map.
     */
    fun mode(orderStatus: DeliveryQuery.OrderDelivery): ICOrderStatusRenderModel.Mode {
        // Only whether the image is present matters, not what it contains.
        val isPictureProofAvailable = orderStatus.viewSection.deliveryImage != null
        return if (orderStatus.isCanceled() || orderStatus.isComplete()) {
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
