/*
 * Describes one item in a return request, with JSON keys set by Jackson annotations; only
 * otherReason may be null.
 */
package com.instacart.client.api.returns

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ICReturnItemSubmissionData(
    @JsonProperty("order_item_id") val orderItemId: String,
    @JsonProperty("return_reason") val reason: String,
    @JsonProperty("qty") val quantity: BigDecimal,
    @JsonProperty("other_return_reason") val otherReason: String?
)
