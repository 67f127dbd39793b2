/*
 * Holds cart metadata, with every field defaulting to an empty value, as in EMPTY. The from
 * overloads build it either from an active cart (id, description, shared flag and context only) or
 * from a V3 configuration plus a group flag supplied by the caller.
 */
package com.instacart.client.api.cart

import com.instacart.client.api.user.ICActiveCart
import com.instacart.client.core.time.Milliseconds

data class ICCartProperties(
    val id: String = "",
    val description: String = "",
    val collaborators: List<ICCartCollaboratorV3> = emptyList(),
    val creatorId: String = "",
    val isGroupCart: Boolean = false,
    val shareLink: String = "",
    val updatedAt: Milliseconds = Milliseconds(0),
    val subTotalsByRetailer: Map<String, Double> = emptyMap(),
    val shoppingContext: String? = null
) {
    /**
     * Null when no collaborator's id matches creatorId. This is always the case for EMPTY and for
     * carts built from ICActiveCart, because their collaborator lists are empty.
     */
    val creator: ICCartCollaboratorV3?
        get() = collaborators.find { it.id == creatorId }

    val isOrderDeliveryContext: Boolean
        get() = shoppingContext == "order_delivery"

    companion object {
        val EMPTY = ICCartProperties()

        /**
         * Fields not copied keep their defaults: an empty share link, a creator id of "", no
         * subtotals and an updatedAt of Milliseconds(0).
         */
        fun from(activeCart: ICActiveCart) : ICCartProperties {
            return ICCartProperties(
                id = activeCart.id,
                description = activeCart.description,
                isGroupCart = activeCart.shared,
                shoppingContext = activeCart.shoppingContext
            )
        }

        fun from(configuration: ICCartConfigurationV3, isGroupCart: Boolean): ICCartProperties {
            return ICCartProperties(
                configuration.id,
                configuration.description,
                configuration.cartCollaborators,
                creatorId = configuration.creatorId,
                isGroupCart = isGroupCart,
                shareLink = configuration.shortLink,
                updatedAt = configuration.updatedAt,
                subTotalsByRetailer = configuration.subTotalsByRetailer,
                shoppingContext = configuration.shoppingContext
            )
        }
    }
}
