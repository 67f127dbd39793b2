/*
 * Groups a list of tip description lines under one id so that a single recycler row can render all
 * of them.
 */
package com.instacart.client.checkout.v2.tip.v2

import com.instacart.client.api.checkout.v2.tip.ICTipV2ApiModule
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICDescriptionLines(
    override val id: String,
    val lines: List<ICTipV2ApiModule.DescriptionLine>
) : ICIdentifiable, ICUsesCustomPayload
