/*
 * Recipes tab contract: a tab type plus a label string.
 */
package com.instacart.client.mainstore.pager

import com.instacart.client.mainstore.ICMainStoreTab

data class ICRecipesTabContract(override val type: ICMainStoreTab.Type, val label: String) : ICTabContract()
