/*
 * Describes the order success stepper either as a ready-made design Row or as left and right
 * labels with click handlers and a position among a number of steps.
 */
package com.instacart.client.ordersuccess

import com.instacart.design.row.Row

sealed class ICOrderSuccessStepperRenderModel {
    data class Ids(val row: Row) : ICOrderSuccessStepperRenderModel()

    data class Default(
        val leftText: String,
        val rightText: String,
        val stepIndex: Int,
        val stepCount: Int,
        val onLeftClick: (() -> Unit)?,
        val onRightClick: (() -> Unit)?
    ) : ICOrderSuccessStepperRenderModel()
}
