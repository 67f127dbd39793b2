/*
 * Immutable snapshot of a retailer for recipe features: identity, logo, last order time, optional
 * delivery estimate, flags and position.
 */
package com.instacart.client.recipes.model

import com.instacart.client.graphql.core.fragment.ImageModel
import org.threeten.bp.Instant

data class ICRecipeRetailer(
    val id: String,
    val name: String,
    val lastOrderedAt: Instant,
    val deliveryEta: ICDeliverEta?,
    val logoImage: ImageModel,
    val alcoholAllowed: Boolean,
    val recipeEnabled: Boolean,
    val sortPosition: Int
)
