/*
 * Meals tab contract pairing its tab type with an ICNavigateToRetailerMealsData payload.
 */
package com.instacart.client.mainstore.pager

import com.instacart.client.api.action.ICNavigateToRetailerMealsData
import com.instacart.client.mainstore.ICMainStoreTab

data class ICMealsTabContract(override val type: ICMainStoreTab.Type, val data: ICNavigateToRetailerMealsData) : ICTabContract()
