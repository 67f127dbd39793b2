/*
 * Configures how comments are shown; only isEditable and doneButtonLabel need values, since every
 * other field has a default.
 */
package com.instacart.client.rate.order.reduce

import com.instacart.client.api.analytics.ICTrackingParams

data class ICShowComments(
    val isEditable: Boolean,
    val isEmptyCommentAllowed: Boolean = true,
    val doneButtonLabel: CharSequence,
    val shouldTriggerNextStepOnSave: Boolean = false,
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    val trackingEventNames: Map<String, String> = emptyMap()
)
