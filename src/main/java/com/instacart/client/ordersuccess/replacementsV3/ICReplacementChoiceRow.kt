/*
 * Row data for one item-replacement choice in an order-success approval module, carrying the pair,
 * policy, replacement item and the callbacks the row's view invokes.
 */
package com.instacart.client.ordersuccess.replacementsV3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.replacement.ICItemReplacementPair
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.modules.replacement.ICReplacementPolicy
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import java.math.BigDecimal

data class ICReplacementChoiceRow(
    val data: ICItemReplacementPair,
    val replacementPolicy: ICReplacementPolicy,
    val replacementItem: ICV3Item,
    val replacementQuantity: BigDecimal? = null,
    val orderUuid: String,
    val module: ICComputedModule<ICOrderSuccessReplacementApproval>,
    override val id: String = "replacement for ${data.orderItemId}",
    val onButtonTap: (ICAction) -> Unit,
    val onAlreadyApprovedTap: (ICReplacementChoiceRow) -> Unit,
    val onSeen: (ICItemReplacementPair, ICComputedModule<ICOrderSuccessReplacementApproval>) -> Unit,
    val groupParams: ICTrackingParams,
    val userHasPickedReplacement: Boolean = false,
) : ICIdentifiable, ICUsesCustomPayload
