/*
 * Holds a product page title, empty by default, and an optional container event that is null until
 * set.
 */
package com.instacart.client.product

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent

data class ICProductDataState(
    val title: String = "",
    val containerEvent: ICContainerEvent<ICLoggedInAppConfiguration>? = null
)
