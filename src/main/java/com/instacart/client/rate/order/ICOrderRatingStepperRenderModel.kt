/*
 * Describes the stepper controls: optional back and next actions, plus the step position and the
 * total number of steps.
 */
package com.instacart.client.rate.order

import arrow.core.Option
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel

data class ICOrderRatingStepperRenderModel(
    val previousAction: Option<ICTypedActionRenderModel>,
    val nextAction: Option<ICTypedActionRenderModel>,
    val stepIndex: Int,
    val stepCount: Int
)
