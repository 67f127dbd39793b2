/*
 * Wraps an ingredient key string in a distinct type, with a shared EMPTY constant.
 */
package com.instacart.client.recipes.details

data class ICIngredientKey(
    val value: String
) {
    companion object {
        const val EMPTY = ""
    }
}
