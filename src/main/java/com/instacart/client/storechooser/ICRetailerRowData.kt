/*
 * Holds what a retailer row shows: name, logo, four indicator flags that default to off, and a
 * 16sp title size.
 */
package com.instacart.client.storechooser

import com.instacart.client.api.images.ICImageModel

data class ICRetailerRowData(
    val name: String,
    val logo: ICImageModel,
    val showAdminIndicator: Boolean = false,
    val showNewStoreIndicator: Boolean = false,
    val showClosingIndicator: Boolean = false,
    val showClosedIndicator: Boolean = false,
    val titleTextSizeSp: Float = 16f
)
