/*
 * Summarizes one group cart for a list, keeping the API collaborator objects and an active-cart
 * flag.
 */
package com.instacart.client.groupcart.model

import com.instacart.client.api.cart.ICCartCollaboratorV3

data class ICGroupCartRenderModel(
    val id: String,
    val description: String,
    val collaborators: List<ICCartCollaboratorV3>,
    val numberOfItems: Int,
    val isOwned: Boolean,
    val isActiveCart: Boolean
)
