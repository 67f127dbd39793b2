/*
 * Row data for a per-retailer show-more control, where onTap receives the tapped row itself.
 */
package com.instacart.client.ordersuccess.replacementsV3

import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.models.ICIdentifiable

data class ICOrderSuccessShowMoreRow(
    val retailer: ICRetailer,
    val text: CharSequence?,
    val onTap: (ICOrderSuccessShowMoreRow) -> Unit,
    val module: ICComputedModule<ICOrderSuccessReplacementApproval>,
    override val id: String = "show more replacements ${retailer.name} ${retailer.id}",
) : ICIdentifiable
