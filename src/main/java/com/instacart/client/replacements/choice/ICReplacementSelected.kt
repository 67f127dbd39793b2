/*
 * Event value sent when a replacement is picked: the module it came from, the built choice, and
 * the item's optional tracking params.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.containers.ICComputedModule

data class ICReplacementSelected(
    val module: ICComputedModule<ICPickReplacement>,
    val choice: ICReplacementPayload,
    val itemTrackingParams: ICTrackingParams?
)
