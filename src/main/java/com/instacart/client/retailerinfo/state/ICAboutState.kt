/*
 * Holds a retailer's about data plus whether its section is expanded.
 */
package com.instacart.client.retailerinfo.state

import com.instacart.client.api.modules.retailer.ICRetailerAboutData

data class ICAboutState(
    val data: ICRetailerAboutData,
    val isExpanded: Boolean
)
