/*
 * Pairs service option list data with an identifier and a count of options shown.
 */
package com.instacart.client.retailerinfo.state

import com.instacart.client.api.modules.retailer.ICServiceOptionListData
import com.instacart.client.models.ICIdentifiable

data class ICServiceOptionsState(
    override val id: String,
    val data: ICServiceOptionListData,
    val numOptionsShown: Int
): ICIdentifiable
