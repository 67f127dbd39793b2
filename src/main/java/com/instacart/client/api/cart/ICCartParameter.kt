/*
 * Turns the cart items into the "cart" request parameter, one ArrayMap per item holding its id,
 * quantity, special instructions and two source fields. An item may also get tracking params and
 * replacement settings looked up in replacementOptions by its legacy id. Callers pass their
 * request map to apply, which builds the list on each call, and use findItem to look up an item by
 * id.
 */
package com.instacart.client.api.cart

import androidx.collection.ArrayMap
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v2.replacement.ICReplacementOption
import com.instacart.client.api.items.ICLegacyItemId
import java.util.Collections

data class ICCartParameter(
    val cartItems: List<ICCartItem>,
    val replacementOptions: Map<ICLegacyItemId, ICReplacementOption>,
    val itemTrackingParams: ICTrackingParams? = null
) {
    private fun createParameterList(): List<Map<String, Any?>> {
        return cartItems.map { cartItem ->
            ArrayMap<String, Any?>().apply {
                put("item_id", cartItem.legacyItemId.value)
                put("qty", cartItem.quantity)
                put("special_instructions", cartItem.specialInstructions)
                put("source1", cartItem.sourceType)
                put("source2", cartItem.sourceValue)
                // Tracking params are attached only to the item whose legacy id value equals the
                // "item_id" string inside those params, nested under "item" as "tracking_params".
                if (itemTrackingParams?.getString("item_id") == cartItem.legacyItemId.value) {
                    put("item", Collections.singletonMap("tracking_params", itemTrackingParams))
                }
                // Items with no entry in replacementOptions get no replacement keys. The branches
                // give "no_replacements" (refund flag 1 and an empty choice list), "users_choice"
                // (exactly one choice of rank 0), or "shoppers_choice" with no choices.
                replacementOptions[cartItem.legacyItemId]?.let { replacementOption ->
                    if (replacementOption.isNoReplacements()) {
                        put("refund_if_unavailable", 1)
                        put("replacement_choices", Collections.emptyList<Map<String, Any?>>())
                        put("replacement_policy", "no_replacements")
                    } else if (replacementOption.isCustomerChoice()) {
                        val replacementChoice = ArrayMap<String, Any?>().apply {
                            val replacementId = replacementOption.getDerivedReplacement().v2Id.value.toInt()

                            put("rank", 0)
                            put("source", "user")
                            // The choice gets its own quantity only when the replacement's cart
                            // item is non-empty.
                            if (replacementOption.cartItem.isNotEmpty()) {
                                put("qty", replacementOption.cartItem.quantity)
                            }
                            put("replacement_id", replacementId)
                        }

                        put("replacement_choices", listOf(replacementChoice))
                        put("replacement_policy", "users_choice")
                    } else {
                        put("replacement_policy", "shoppers_choice")
                    }
                }
            }
        }
    }

    /**
     * Overwrites any "cart" entry already in the map.
     */
    fun apply(map: MutableMap<String, @JvmSuppressWildcards Any>) {
        map["cart"] = createParameterList()
    }

    /**
     * Returns the first matching item, or null when none matches.
     */
    fun findItem(legacyItemId: ICLegacyItemId): ICCartItem? {
        return cartItems.find { it.legacyItemId == legacyItemId }
    }
}
