package com.instacart.client.mainstore.pager

import com.instacart.client.mainstore.ICMainStoreTab

/**
 * The your items page of the main store tabs.
 */
data class ICYourItemsTabContract(override val type: ICMainStoreTab.Type) : ICTabContract()
