/*
 * Builds the recipe collection screen's render model from child formulas on every evaluation. The
 * cart badge and logged-in configuration are always read. Only when the configuration is loaded
 * and holds a valid retailer inventory session token are the fixed section and then the dynamic
 * section evaluated, with their rows joined in that order. EventHandler captures the retailer id
 * and token so that child events become collection events carrying them. The back callback reports
 * Exit through the same input.onEvent.
 */
package com.instacart.client.recipes.collection

import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsFormula
import com.instacart.client.recipes.collection.fixed.ICFixedRecipeContentFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.BackCallback
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.Type

class ICRecipesCollectionFormula(
    val configurationFormula: ICLoggedInConfigurationFormula,
    val cartBadgeFormula: ICCartBadgeFormula,
    val fixedSectionFormula: ICFixedRecipeContentFormula,
    val dynamicSectionFormula: ICRecipeThemesAndSetsFormula
) : Formula<ICRecipesCollectionFormula.Input, ICRecipesCollectionFormula.State, ICRecipesCollectionRenderModel>() {
    data class Input(
        val headerText: String,
        val onEvent: (ICRecipesCollectionsEvent) -> Unit
    )

    data class State(
        val prop: Int = 0
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICRecipesCollectionRenderModel> {
        /**
         * The badge is evaluated on every pass, even when no content rows are built.
         */
        val cartBadgeOutput: ICCartBadgeRenderModel = context.child(cartBadgeFormula)
        val configuration = context.child(configurationFormula, Unit).value?.bundle
        /**
         * validOrNull gives null for an invalid token, which blocks content in the same way as a
         * missing configuration.
         */
        val retailerInventoryToken = configuration?.retailerInventorySessionToken?.validOrNull()?.value
        /**
         * Example: if the configuration is loaded but the token is invalid, the else branch yields
         * zero rows and both section formulas are skipped for this pass.
         */
        val contentRows = if (configuration != null && retailerInventoryToken != null) {
            // A fresh handler is made per evaluation, so emitted events carry the retailer id and
            // token seen in this pass.
            val recipeEvents = EventHandler(
                retailerId = configuration.currentRetailerId,
                retailerInventoryToken = retailerInventoryToken,
                onCollectionEvent = input.onEvent
            )
            // Fixed rows are added before dynamic rows, which fixes their relative order in the
            // list.
            mutableListOf<Any>().also { rows ->
                context.child(
                    formula = fixedSectionFormula,
                    input = ICFixedRecipeContentFormula.Input(
                        cacheKey = configuration.cacheKey,
                        retailerId = configuration.currentRetailerId,
                        retailerInventoryToken = retailerInventoryToken,
                        onEvent = recipeEvents::onStaticRecipeEvent
                    )
                ).let { rows.addAll(it.rows) }
                context.child(
                    formula = dynamicSectionFormula,
                    input = ICRecipeThemesAndSetsFormula.Input(
                        cacheKey = configuration.cacheKey,
                        retailerInventoryToken = retailerInventoryToken,
                        onEvent = recipeEvents::onThemeAndSetEvent
                    )
                ).let { rows.addAll(it.rows) }
            }
        } else {
            emptyList()
        }
        /**
         * Rows are always wrapped as Content, even when empty; this formula emits no loading or
         * error state of its own.
         */
        val content = Type.Content(contentRows)
        val renderModel = ICRecipesCollectionRenderModel(
            headerText = input.headerText,
            cartBadge = cartBadgeOutput,
            contentEvent = content,
            backCallback = object : BackCallback {
                // Returning true marks the press as handled once Exit has been sent.
                override fun onBackPressed(): Boolean {
                    input.onEvent(ICRecipesCollectionsEvent.Exit)
                    return true
                }
            }
        )
        return Evaluation(renderModel)
    }

    /**
     * Maps events from the fixed and dynamic sections to recipe collection events.
     */
    class EventHandler(
        val retailerId: String,
        val retailerInventoryToken: String,
        val onCollectionEvent: (ICRecipesCollectionsEvent) -> Unit
    ) {
        /**
         * Used by both section handlers, so every recipe detail navigation is tagged with source
         * recipe_tab plus the caller's element id.
         */
        fun navigateToRecipeDetails(
            recipeId: ICRecipeId,
            sourceElementId: String
        ) {
            onCollectionEvent.invoke(
                ICRecipesCollectionsEvent.NavigateToRecipeDetails(
                    recipeId = recipeId,
                    retailerId = retailerId,
                    retailerInventoryToken = retailerInventoryToken,
                    source = "recipe_tab",
                    sourceElementId = sourceElementId
                )
            )
        }

        /**
         * Each fixed-section event is turned into a collection event that carries the captured
         * retailer id and token.
         */
        fun onStaticRecipeEvent(event: ICFixedRecipeContentFormula.Event) {
            when (event) {
                is ICFixedRecipeContentFormula.Event.NavigateToRecipeDetails -> navigateToRecipeDetails(
                    recipeId = event.recipeId,
                    sourceElementId = event.elementLoadId
                )
                is ICFixedRecipeContentFormula.Event.NavigateToUserContent -> {
                    // The user content tab and source element id are passed through unchanged from
                    // the fixed-section event.
                    onCollectionEvent.invoke(
                        ICRecipesCollectionsEvent.NavigateToUserContent(
                            tab = event.tab,
                            retailerId = retailerId,
                            retailerInventoryToken = retailerInventoryToken,
                            source = "recipe_tab",
                            sourceElementId = event.sourceElementId
                        )
                    )
                }
            }
        }

        /**
         * Only recipe detail events reach onCollectionEvent; NavigateToSet and
         * NavigateToCollection emit nothing.
         */
        fun onThemeAndSetEvent(event: ICRecipeThemesAndSetsFormula.Event) {
            when (event) {
                is ICRecipeThemesAndSetsFormula.Event.NavigateToRecipeDetails -> {
                    navigateToRecipeDetails(
                        recipeId = event.recipeId,
                        sourceElementId = event.elementLoadId
                    )
                }
                is ICRecipeThemesAndSetsFormula.Event.NavigateToSet -> Unit
                is ICRecipeThemesAndSetsFormula.Event.NavigateToCollection -> Unit
            }
        }
    }
}
