/*
 * Pairs a retailer id with that retailer's intro sheet query data.
 */
package com.instacart.client.homeonloadmodal

data class ICRetailerIntroSheet(
    val retailerId: String,
    val modalData: RetailerIntroSheetQuery.RetailerIntroSheet
)
