/*
 * Holds what the order rating screen draws (title, container grid, optional stepper and comments
 * panel, up tap handler) and passes back handling to backCallback.
 */
package com.instacart.client.rate.order

import com.instacart.client.browse.containers.ICContainerGridRenderModel
import com.instacart.formula.android.BackCallback

data class ICOrderRatingRenderModel(
    val toolbarTitle: CharSequence,
    val containerRenderModel: ICContainerGridRenderModel,
    val stepper: ICOrderRatingStepperRenderModel?,
    val onUpTap: () -> Unit,
    val comments: ICCommentsRenderModel?,
    val backCallback: BackCallback
) : BackCallback by backCallback
