/*
 * Holds what the retailer info screen renders: loading and error flags, an exit callback and
 * untyped rows.
 */
package com.instacart.client.retailerinfo

class ICRetailerInfoRenderModel(
    val isLoading: Boolean,
    val isError: Boolean,
    val onExit: () -> Unit,
    val rows: List<Any>
)
