/*
 * Wraps row data with an id used for diffing and a click action.
 */
package com.instacart.client.retailerrow

class ICRetailerRowRenderModel(val id: String, val data: ICRetailerRowData, val onClick: () -> Unit)
