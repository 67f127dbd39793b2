/*
 * Deals tab contract pairing its tab type with an ICNavigateToRetailerDealsData payload.
 */
package com.instacart.client.mainstore.pager

import com.instacart.client.api.action.ICNavigateToRetailerDealsData
import com.instacart.client.mainstore.ICMainStoreTab

data class ICDealsTabContract(override val type: ICMainStoreTab.Type, val data: ICNavigateToRetailerDealsData) : ICTabContract()
