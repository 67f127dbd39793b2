/*
 * Container tab contract holding a tab type, an initial ICContainer and the isHomeEnabled flag;
 * equality compares all three.
 */
package com.instacart.client.mainstore.pager

import com.instacart.client.api.containers.ICContainer
import com.instacart.client.mainstore.ICMainStoreTab

data class ICContainerTabContract(
    override val type: ICMainStoreTab.Type,
    val initialContainer: ICContainer,
    val isHomeEnabled: Boolean,
) : ICTabContract()
