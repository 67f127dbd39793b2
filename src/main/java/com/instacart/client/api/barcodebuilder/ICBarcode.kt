/*
 * Carries a barcode's encoded value and its encoding as read from JSON, each defaulting to empty.
 */
package com.instacart.client.api.barcodebuilder

import com.fasterxml.jackson.annotation.JsonProperty

data class ICBarcode(
    @JsonProperty("encoded_value")
    val encodedValue: String = "",
    @JsonProperty("encoding")
    val encoding: ICBarcodeEncoding = ICBarcodeEncoding.EMPTY
)
