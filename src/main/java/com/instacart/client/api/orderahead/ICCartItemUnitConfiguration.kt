/*
 * Describes one cart item unit as a Jackson-mapped data class: price text, an ingredient list, an
 * identifier, a decimal quantity, edit, remove and duplicate actions, and a list of component
 * configurations. Every property is nullable and defaults to null.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTitledAction
import com.instacart.client.api.modules.text.ICFormattedText
import java.math.BigDecimal

/**
 * Null properties are left out when this is serialized, so unset values never show up as explicit
 * JSON nulls.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ICCartItemUnitConfiguration(
    @JsonProperty("total_price")
    val totalPrice: String? = null,

    @JsonProperty("ingredient_list")
    val ingredientList: ICFormattedText? = null,

    @JsonProperty("uuid")
    val uuid: String? = null,

    @JsonProperty("qty")
    val quantity: BigDecimal? = null,

    @JsonProperty("edit_action")
    val editAction: ICTitledAction? = null,

    @JsonProperty("remove_action")
    val removeAction: ICTitledAction? = null,

    @JsonProperty("duplicate_action")
    val duplicateAction: ICTitledAction? = null,

    @JsonProperty("component_configurations")
    val configurations: List<ICOrderAheadCartUnitComponentConfiguration>? = null
)
