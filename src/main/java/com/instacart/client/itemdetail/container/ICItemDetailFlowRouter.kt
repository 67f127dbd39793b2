/*
 * Callbacks the item-detail flow uses to reach its host. ICItemDetailFlowFragment gets this by
 * casting its activity, so the hosting activity must implement it.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.itemdetail.ICNavigateToAddToExistingOrder
import com.instacart.formula.dialog.ICDialogRenderModel

interface ICItemDetailFlowRouter {
    val actionRouter: ICActionRouter

    fun renderDialog(model: ICDialogRenderModel<*>)
    fun navigateToAddToExistingOrderFlow(navigation: ICNavigateToAddToExistingOrder)
    fun onExitItemDetailFlow()
    fun popBackToOrderChanges()
    fun showProductReviews(productReviews: ICShowAllProductReviews)
}
