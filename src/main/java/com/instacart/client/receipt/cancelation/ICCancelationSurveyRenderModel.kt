package com.instacart.client.receipt.cancelation

import com.instacart.client.api.action.ICAction
import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.client.pickup.view.ICPickupButtonContainerView
import com.instacart.formula.android.BackCallback

/**
 * The cancelation survey: its container grid, the comment form while one is open, the footer
 * buttons and the back handling that closes the comment form first.
 */
data class ICCancelationSurveyRenderModel(
    val containerRenderModel: ICContainerGridRenderModel,
    val comments: ICCommentsRenderModel?,
    val footer: ICPickupButtonContainerView.RenderModel?,
    val onAction: (ICAction) -> Unit,
    val backCallback: BackCallback
)
