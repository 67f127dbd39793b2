/*
 * Pairs each tab with its own retailer info state, and carries a selected index plus an identifier
 * for list diffing.
 */
package com.instacart.client.retailerinfo.state

import com.instacart.client.api.modules.retailer.ICRetailerTabsData
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.retailerinfo.ICRetailerInfoState

data class ICTabsState(
    override val id: String,
    val tabs: List<Pair<ICRetailerTabsData.Tab, ICRetailerInfoState>>,
    val selectedIndex: Int
): ICIdentifiable
