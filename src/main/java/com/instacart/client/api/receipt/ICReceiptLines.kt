/*
 * Groups receipt rows into order and promotion lists plus a single total, each empty when JSON
 * omits it.
 */
package com.instacart.client.api.receipt

import com.fasterxml.jackson.annotation.JsonProperty

data class ICReceiptLines(
    @JsonProperty("order") val order: List<ICReceiptLine> = emptyList(),
    @JsonProperty("promotion") val promotion: List<ICReceiptLine> = emptyList(),
    @JsonProperty("total") val total: ICReceiptLine = ICReceiptLine.EMPTY)
