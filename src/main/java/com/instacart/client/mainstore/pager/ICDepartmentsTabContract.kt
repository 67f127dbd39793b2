/*
 * Departments tab contract: a tab type plus the isHomeEnabled flag.
 */
package com.instacart.client.mainstore.pager

import com.instacart.client.mainstore.ICMainStoreTab

data class ICDepartmentsTabContract(override val type: ICMainStoreTab.Type, val isHomeEnabled: Boolean) : ICTabContract()
