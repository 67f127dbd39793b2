/*
 * Header row data marking one retailer's group of replacements, with an id that is derived from
 * the retailer by default.
 */
package com.instacart.client.ordersuccess.replacementsV3

import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.models.ICIdentifiable

internal data class ICRetailerSectionHeader(
    val retailer: ICRetailer,
    override val id: String = "replacement Header : ${retailer.name} / ${retailer}.id"
) : ICIdentifiable
