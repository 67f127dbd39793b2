/*
 * Holds what a retailer-info navigation needs: an optional retailer, query parameters and an
 * optional starting tab.
 */
package com.instacart.client.storefront.actions

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.retailer.ICRetailerInfoTab

data class ICNavigateToRetailerInfo(
    val retailer: ICRetailer?,
    val queryParams: ICQueryParams,
    val initialTab: ICRetailerInfoTab?
)
