package com.instacart.client.recipes.recipedetails.analytics

import com.instacart.client.recipes.model.ICRecipeCardData

/**
 * elementLoadId ties card events to their card; sectionIndexOffset gives the section's place on
 * the page.
 */
interface ICRelatedRecipesAnalytics {
    fun onCardClicked(
        recipeCardData: ICRecipeCardData,
        elementLoadId: String,
        inSectionRank: Int,
        sectionIndexOffset: Int
    )

    fun onCardDisplayed(
        recipeCardData: ICRecipeCardData,
        elementLoadId: String,
        inSectionRank: Int,
        sectionIndexOffset: Int
    )

    /**
     * Load events also take the set's element id and relationship id, which the display and click
     * events do not take.
     */
    fun onCardLoaded(
        recipeCardData: ICRecipeCardData,
        elementLoadId: String,
        setElementLoadId: String,
        relationshipId: String,
        inSectionRank: Int,
        sectionCapacity: Int,
        sectionIndexOffset: Int
    )

    fun onSectionDisplayed(sectionCapacity: Int, elementLoadId: String)

    fun onSectionLoaded(
        sectionCapacity: Int,
        sectionIndexOffset: Int,
        elementLoadId: String,
        relationshipId: String?
    )
}
