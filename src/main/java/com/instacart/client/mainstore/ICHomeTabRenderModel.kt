/*
 * Immutable model of one bottom tab: its attributes, accessibility text, badge flag, optional
 * tooltip and the tracking data it exposes as ICTrackable.
 */
package com.instacart.client.mainstore

import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.user.ICTooltipData

data class ICHomeTabRenderModel(
    val attributes: ICMainStoreTab,
    val contentDescription: String,
    val isBadged: Boolean,
    val tooltipData: ICTooltipData?,
    override val trackingEventNames: Map<String, String>,
    override val trackingParams: ICTrackingParams,
) : ICTrackable
