/*
 * Holds a cart's configuration as read from JSON, with each property bound to its snake_case key.
 * Every property has a default, so a missing key leaves an empty string, list or map, zero, false,
 * null or Milliseconds(0). itemsCount comes from its own key and is not derived from items, so the
 * two can disagree.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.core.time.Milliseconds

data class ICCartConfigurationV3(
    @JsonProperty("cart_collaborators")
    val cartCollaborators: List<ICCartCollaboratorV3> = listOf(),
    @JsonProperty("creator_id")
    val creatorId: String = "",
    @JsonProperty("description")
    val description: String = "",
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("items")
    val items: List<ICCartItem> = listOf(),
    @JsonProperty("items_count")
    val itemsCount: Int = 0,
    @JsonProperty("shopping_context")
    val shoppingContext: String? = null,
    @JsonProperty("shared")
    val isShared: Boolean = false,
    @JsonProperty("is_creator")
    val isCreator: Boolean = false,
    @JsonProperty("short_url_link")
    val shortLink: String = "",
    @JsonProperty("updated_at_ms")
    val updatedAt: Milliseconds = Milliseconds(0),
    @JsonProperty("subtotals_by_retailer")
    val subTotalsByRetailer: Map<String, Double> = mapOf()
) {
    companion object {
        /**
         * Instance built only from the defaults; data-class equality against it is true only when
         * every property still holds its default.
         */
        val EMPTY = ICCartConfigurationV3()
    }
}
