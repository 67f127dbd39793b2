/*
 * Screen state holds the last container event and, only after content arrives, its computed
 * container; both start as null.
 */
package com.instacart.client.alternateretailer

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerEvent

data class ICAlternateRetailerState(
    val container: ICComputedContainer<*>? = null,
    val containerState: ICContainerEvent<ICLoggedInAppConfiguration>? = null
)
