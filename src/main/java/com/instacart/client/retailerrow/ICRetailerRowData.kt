/*
 * Carries what a retailer row displays; only name, logo and description are required, while the
 * other fields default to null, empty lists or false.
 */
package com.instacart.client.retailerrow

import com.instacart.client.api.images.ICIconModel
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.retailer.ICRetailerItemAvailability

data class ICRetailerRowData(
    val name: String,
    val logo: ICImageModel,
    val description: String,
    val itemAvailability: ICRetailerItemAvailability? = null,
    val serviceBadges: List<ICRetailerBadge> = emptyList(),
    val statusBadges: List<ICRetailerBadge> = emptyList(),
    val increasedRowHeight: Boolean = false,
    val ctaIcon: ICIconModel? = null,
)
