/*
 * Holds one cart item's replacement settings as read by Jackson, with defaults so missing fields
 * become empty items or strings. The derived accessors merge current values with the last known
 * ones: the current replacement wins over the last replacement item, and the private policy
 * derivation prefers the current policy, then the last policy. The three policy checks compare
 * that derived policy against the companion constants.
 */
package com.instacart.client.api.checkout.v2.replacement

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.v2.ICItem

data class ICReplacementOption(

    @JsonProperty("cart_item")
    val cartItem: ICCartItem = ICCartItem.EMPTY,

    @JsonProperty("replacement_policy")
    val replacementPolicy: String = "",

    @JsonProperty("item")
    val item: ICItem = ICItem.EMPTY,

    @JsonProperty("last_replacement_policy")
    val lastReplacementPolicy: String = POLICY_SHOPPER_CHOICE,

    @JsonProperty("last_replacement_item")
    val lastReplacementItem: ICItem = ICItem.EMPTY,

    @JsonProperty("replacements")
    /**
     * List of items available for replacement
     */
    val replacements: List<ICItem> = emptyList(),

    @JsonProperty("replacement")
    /**
     * The current replacement for the item. May be empty.
     */
    val replacement: ICItem = ICItem.EMPTY

) {
    val itemId: ICLegacyItemId = cartItem.legacyItemId

    // Falls back to the last known policy when no current policy is set.
    @JsonIgnore
    private fun getDerivedReplacementPolicy(): String {
        if (replacementPolicy.isNotEmpty()) {
            return replacementPolicy
        }
        // A last policy that is explicitly empty falls back to shopper choice, while an absent one
        // already defaults to it.
        if (lastReplacementPolicy.isEmpty()) {
            return POLICY_SHOPPER_CHOICE
        }
        val derivedReplacement = getDerivedReplacement()
        // Customer choice with no item to use is treated as shopper choice; for example, last
        // policy "users_choice" with both replacement and lastReplacementItem EMPTY yields
        // "shoppers_choice".
        return if (POLICY_CUSTOMER_CHOICE == lastReplacementPolicy && ICItem.EMPTY == derivedReplacement) {
            POLICY_SHOPPER_CHOICE
        } else {
            lastReplacementPolicy
        }
    }

    @JsonIgnore
    fun getDerivedReplacement(): ICItem =
        if (ICItem.EMPTY == replacement) lastReplacementItem else replacement

    @JsonIgnore
    fun getId(): String = cartItem.legacyItemId.value

    fun isCustomerChoice(): Boolean {
        return POLICY_CUSTOMER_CHOICE == getDerivedReplacementPolicy()
    }

    fun isNoReplacements(): Boolean {
        return POLICY_DONT_REPLACE == getDerivedReplacementPolicy()
    }

    fun isShopperChoice(): Boolean {
        return POLICY_SHOPPER_CHOICE == getDerivedReplacementPolicy()
    }

    companion object {
        const val POLICY_SHOPPER_CHOICE = "shoppers_choice"
        const val POLICY_CUSTOMER_CHOICE = "users_choice"
        const val POLICY_DONT_REPLACE = "no_replacements"

        /**
         * Built only from defaults, so its derived policy is shopper choice and its derived
         * replacement is EMPTY.
         */
        val EMPTY = ICReplacementOption()
    }
}
