/*
 * Models a recipe ingredient either as one entry or as a merged group whose values come from its
 * members.
 */
package com.instacart.client.recipes.details

sealed interface ICRecipeIngredient {
    val id: String
    val text: String
    val isCommon: Boolean

    @ConsistentCopyVisibility
    data class ICUniqueIngredient internal constructor(
        override val id: String,
        override val text: String,
        override val isCommon: Boolean
    ) : ICRecipeIngredient

    data class ICDuplicatedIngredient(
            val ingredients: List<ICRecipeIngredient>
    ) : ICRecipeIngredient {
        /**
         * Needs a non-empty list, because first() throws when ingredients is empty.
         */
        override val id: String = ingredients.first().id
        /**
         * Joins with ", ", so "1 egg" and "2 eggs" give "1 egg, 2 eggs".
         */
        override val text: String = ingredients.joinToString { it.text }
        override val isCommon: Boolean = ingredients.first().isCommon
    }
}
