package com.instacart.client.api.barcodebuilder

import com.fasterxml.jackson.annotation.JsonValue

data class ICBarcodeEncoding(
    @get:JsonValue // the value is serialized as the barcode encoding
    val value: String
) {
    /**
     * Exact, case-sensitive match; an empty or differently cased encoding is not Code 128.
     */
    fun isCode128(): Boolean {
        return value == "code128"
    }

    companion object {
        val EMPTY = ICBarcodeEncoding("")
    }
}
