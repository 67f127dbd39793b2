/*
 * Pairs the selected retailer tab with that tab's container and rows, wrapped in UCT.
 */
package com.instacart.client.retailerinfo

import com.instacart.client.api.modules.retailer.ICRetailerTabsData
import com.pelvora.lce.UCT

data class ICInfoContainerWithSelectedTab(
    val selectedTab: ICRetailerTabsData.Tab,
    val containerWithRows: UCT<ICInfoContainerWithRows>
)
