/*
 * Wraps recipe cards; each instance gets a new random load id unless one is given.
 */
package com.instacart.client.recipes.model

import com.instacart.client.core.randomUUID

data class ICRecipeCardList(
    val cards: List<ICRecipeCardData>,
    val elementLoadId: String = randomUUID(),
    val trackingProperties: Map<String, Any> = mapOf()
)
