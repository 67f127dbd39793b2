/*
 * An immutable snapshot that pairs a replacement-approval module with the retailers in
 * expendedRetailers and the saved choice responses, identified by id.
 */
package com.instacart.client.ordersuccess.replacementsV3

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.replacement.ICSaveReplacementChoiceResponse
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.models.ICIdentifiable

data class ICOrderSuccessReplacementSection(
    val module: ICComputedModule<ICOrderSuccessReplacementApproval>,
    val expendedRetailers: Set<ICRetailer>,
    val savedChoices: Map<ICLegacyItemId, ICSaveReplacementChoiceResponse>,
    override val id: String
) : ICIdentifiable
