/*
 * Builds the request-body map for one cart item, with each field under a snake_case key. Most
 * optional fields go through putNotNull and are left out when null, but several plain put calls
 * can store null values. The replacement policy is settled first, and that result decides whether
 * the replacement details are added at all.
 */
@file:JvmName("ICUpdateCartParamsKt")

package com.instacart.client.api.cart.v3

import androidx.collection.ArrayMap
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.isNullOrEmpty
import com.instacart.client.logging.ICLog
import com.instacart.client.models.util.putNotNull

fun ICCartItem.toParams(): Map<String, Any?> {
    val options = ArrayMap<String, Any?>().apply {
        put("item_id", itemId)
        put("item_tasks", itemTasks)
        put("legacy_id", legacyItemId.value)
        put("quantity", quantity)
        // qty_type is left out, not sent as null, when quantityType is null.
        quantityType?.let { put("qty_type", it) }
        put("interactions", itemInteractions)
        put("source_type", sourceType)
        put("source_value", sourceValue)
        put("special_instructions", specialInstructions)
        put("tracking", trackingParams.all)
        putNotNull("selected_replacement_traits", replacementTraits)

        // users_choice with no replacement item ID: if a non-EMPTY replacementItem exists, the
        // policy becomes null and is omitted; otherwise it becomes shoppers_choice with a warning.
        // For example, users_choice with a null ID and a null item sends shoppers_choice.
        val finalReplacementPolicy = if (replacementPolicy == "users_choice" && replacementItemId.isNullOrEmpty()) {
            // Users' choice without a replacement item ID falls back to shopper's choice.
            when {
                // We can ignore this though and not warn if we may have a replacement item.
                replacementItem != null && replacementItem != ICV3Item.EMPTY -> null
                else -> {
                    ICLog.w("Customer choice replacement policy with null replacement item ID and no replacement item.")
                    "shoppers_choice"
                }
            }
        } else {
            replacementPolicy
        }

        putNotNull("replacement_policy", finalReplacementPolicy)

        // Quantity, ID and name are sent only under users_choice, so they drop out after a
        // fallback; a blank name is also left out.
        if ("users_choice" == finalReplacementPolicy) {
            putNotNull("replacement_qty", replacementQuantity)
            putNotNull("replacement_item_id", replacementItemId?.value)
            putNotNull("replacement_item_name", replacementItemName?.takeIf { !it.isBlank() })
        }

        putNotNull("unit_configurations", unitConfigurations)

        putNotNull("is_alcoholic", isAlcoholic)
        putNotNull("recipe_id", recipeId)
        putNotNull("content_id", contentId)
        putNotNull("content_type", contentType)
        putNotNull("content_details", contentDetails)
    }
    return options
}
