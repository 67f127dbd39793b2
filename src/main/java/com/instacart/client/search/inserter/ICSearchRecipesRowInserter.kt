/*
 * Inserts the recipes section into the search results at the row its data names, with the rows
 * produced by the recipes child formula. A recipe click becomes a navigation event built from the
 * card, the search state and the input config. Nothing is added at the end of the first page.
 */
package com.instacart.client.search.inserter

import com.instacart.client.search.addAllSafe
import com.instacart.client.search.recipes.ICSearchRecipeCardData
import com.instacart.client.search.recipes.ICSearchRecipeClickEvent
import com.instacart.client.search.recipes.ICSearchRecipesFormula

class ICSearchRecipesRowInserter(
    val recipesFormula: ICSearchRecipesFormula
) : ICSearchRowInserter {

    override fun insertAtRow(input: ICSearchRowInserter.Input) {
        // With no recipes section, or a section that gives no desired row, nothing is inserted.
        val recipes = input.data.recipesViewSection ?: return
        val desiredRow = recipes.toDesiredRow() ?: return
        // The rows are added only on the call whose currentRow equals the desired row.
        if (input.currentRow != desiredRow) return

        val context = input.snapshot.context
        val state = input.snapshot.state
        // The click lambda builds ICSearchRecipeClickEvent when a card is clicked, pairing the
        // card's id and element load id with the session token, the current retailer id and the
        // page view id from state.searchIds.
        val recipeRows = context.child(
            recipesFormula,
            ICSearchRecipesFormula.Input(
                cacheKey = input.cacheKey,
                searchIds = state.searchIds,
                layout = input.layout,
                recipesHeader = recipes.recipeSetString,
                ids = input.data.recipeIds,
                onRecipeClicked = { card: ICSearchRecipeCardData ->
                    input.snapshot.input.onNavigateToRecipe(
                        ICSearchRecipeClickEvent(
                            recipeId = card.data.id,
                            recipeElementId = card.elementLoadId,
                            retailerInventorySessionToken = input.retailerInventorySessionToken,
                            retailerId = input.config.bundle.currentRetailerId,
                            pageViewId = state.searchIds.pageViewId
                        )
                    )
                }
            )
        )
        // Every row returned by the child formula is appended at the current position.
        input.rows.addAllSafe(recipeRows)
    }

    override fun insertAtEndOfFirstPage(input: ICSearchRowInserter.Input) {
        // do nothing
    }
}
