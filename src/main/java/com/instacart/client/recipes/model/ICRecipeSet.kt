/*
 * Holds a titled, identified list of recipe cards.
 */
package com.instacart.client.recipes.model

data class ICRecipeSet(
    val id: String,
    val recipes: List<ICRecipeCardData>,
    val title: String,
    val viewAllText: String
) {
    companion object {
        @JvmField
        val EMPTY_SET = ICRecipeSet(
            id = "",
            recipes = emptyList(),
            title = "",
            viewAllText = ""
        )
    }
}
