/*
 * Bundles a replacement choice: a required replacement payload, plus an optional save-choice
 * response and an optional computed item-details module, both null when not given.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.api.replacement.ICSaveReplacementChoiceResponse
import com.instacart.client.containers.ICComputedModule

data class ICReplacementChoice(
    val orderSuccessReplacementResponse: ICSaveReplacementChoiceResponse? = null,
    val replacementPayload: ICReplacementPayload,
    val computedItemModule: ICComputedModule<ICItemDetailsData>? = null
)
