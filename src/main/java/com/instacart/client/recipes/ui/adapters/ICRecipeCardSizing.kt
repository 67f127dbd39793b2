package com.instacart.client.recipes.ui.adapters

/**
 * A card is either measured by width and height with minimums, or fixed by a ratio.
 */
sealed interface ICRecipeCardSizing {
    /**
     * Card with width and height, as defined, or wrapContent.
     */
    data class Measured(
        val width: ICRecipeCardMeasure = ICRecipeCardMeasure.MatchParent,
        val height: ICRecipeCardMeasure = ICRecipeCardMeasure.WrapContent,
        val minWidthDp: ICRecipeCardMeasure.Dp = ICRecipeCardMeasure.Dp(164),
        val minHeightDp: ICRecipeCardMeasure.Dp = ICRecipeCardMeasure.Dp(268),
    ) : ICRecipeCardSizing

    /**
     * Card sized by a fixed aspect ratio.
     */
    data class AspectRatio(val ratio: Float) : ICRecipeCardSizing

    companion object {
        /**
         * Ratio is 9/16 = 0.5625, a portrait shape for vertical video.
         */
        val NineBySixteen = AspectRatio(9f / 16f)
    }
}
