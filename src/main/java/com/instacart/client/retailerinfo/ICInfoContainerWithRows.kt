/*
 * Groups an optional computed container with the untyped rows built for it.
 */
package com.instacart.client.retailerinfo

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer

data class ICInfoContainerWithRows(
    val container: ICComputedContainer<ICLoggedInAppConfiguration>?,
    val rows: List<Any>
)
