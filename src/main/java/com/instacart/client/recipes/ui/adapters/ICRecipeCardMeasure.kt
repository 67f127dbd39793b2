/*
 * Describes one card dimension as a fixed dp value, wrap content or match parent.
 */
package com.instacart.client.recipes.ui.adapters

sealed interface ICRecipeCardMeasure {
    @JvmInline
    value class Dp(val value: Int) : ICRecipeCardMeasure
    object WrapContent : ICRecipeCardMeasure
    object MatchParent : ICRecipeCardMeasure
}
