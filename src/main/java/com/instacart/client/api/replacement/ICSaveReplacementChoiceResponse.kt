/*
 * Models the server's reply to a saved replacement choice. Jackson maps each field from its
 * snake_case JSON key, and the defaults allow an empty instance. The raw policy string is kept
 * private and is turned into a typed policy when the object is built.
 */
package com.instacart.client.api.replacement

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.replacement.ICReplacementPolicy
import java.math.BigDecimal

data class ICSaveReplacementChoiceResponse(
    @JsonProperty("order_uuid")
    val orderUuid: String = "",
    @JsonProperty("order_id")
    val orderId: String = "",
    @JsonProperty("order_item_id")
    val orderItemId: ICLegacyItemId = ICLegacyItemId.EMPTY,
    @JsonProperty("replacement_item")
    val replacementItem: ICV3Item = ICV3Item.EMPTY,
    @JsonProperty("replacement_qty")
    val replacementQuantity: BigDecimal? = null,
    @JsonProperty("replacement_policy")
    private val replacementPolicyString: String = ""
) {
    /**
     * Jackson ignores this getter, so only the raw string is serialized. Because the constructor
     * parses the value, copies parse it again from their own string.
     */
    @get:JsonIgnore
    val replacementPolicy = ICReplacementPolicy.fromString(replacementPolicyString)

    companion object {
        val EMPTY = ICSaveReplacementChoiceResponse()
    }
}
