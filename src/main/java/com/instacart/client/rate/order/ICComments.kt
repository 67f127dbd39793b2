/*
 * Immutable state of a comment entry step: its texts, the current comment, flags for change,
 * visibility, editing, empty comments and moving on, and tracking data.
 */
package com.instacart.client.rate.order

import com.instacart.client.api.analytics.ICTrackingParams

data class ICComments(
    val title: String,
    val placeholder: String,
    val comments: String,
    val subtitle: String,
    val doneLabel: CharSequence,
    val hasChanged: Boolean,
    val isShowing: Boolean,
    val isEditable: Boolean,
    val isEmptyCommentAllowed: Boolean,
    val shouldTriggerNextStep: Boolean,
    val trackingParams: ICTrackingParams,
    val trackingEventNames: @JvmSuppressWildcards Map<String, String>
)
