package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.recipes.model.ICRecipeCardData

/**
 * sectionId ties card events to their section; sectionPosition and rowPosition give the section's
 * place on the page.
 */
interface ICRelatedRecipesAnalytics {
    fun onCardClicked(
        cardData: ICRecipeCardData,
        sectionId: String,
        cardPosition: Int,
        sectionPosition: Int
    )

    fun onCardDisplayed(
        cardData: ICRecipeCardData,
        sectionId: String,
        cardPosition: Int,
        sectionPosition: Int
    )

    /**
     * Load events also take pageViewId and elementId, which the display and click events do not
     * take.
     */
    fun onCardLoaded(
        cardData: ICRecipeCardData,
        sectionId: String,
        pageViewId: String,
        elementId: String,
        cardPosition: Int,
        sectionPosition: Int,
        cardCount: Int
    )

    fun onSectionDisplayed(rowPosition: Int, sectionId: String)

    fun onSectionLoaded(
        rowPosition: Int,
        rowCardCount: Int,
        sectionId: String,
        pageViewId: String
    )
}
