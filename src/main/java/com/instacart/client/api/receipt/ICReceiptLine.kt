/*
 * One Jackson-mapped receipt row; only amount may be null, and the rest default to empty strings.
 */
package com.instacart.client.api.receipt

import com.fasterxml.jackson.annotation.JsonProperty

data class ICReceiptLine(
    @JsonProperty("amount") val amount: String? = null,
    @JsonProperty("description") val description: String = "",
    @JsonProperty("key") val key: String = "",
    @JsonProperty("title") val title: String = ""
) {
  companion object {
    /**
     * ICReceiptLines uses this as its default total.
     */
    val EMPTY = ICReceiptLine()
  }
}
