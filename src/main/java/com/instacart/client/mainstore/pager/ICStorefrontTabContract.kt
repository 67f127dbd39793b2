package com.instacart.client.mainstore.pager

import com.instacart.client.mainstore.ICMainStoreTab

/**
 * The storefront page of the main store tabs.
 */
data class ICStorefrontTabContract(override val type: ICMainStoreTab.Type) : ICTabContract()
