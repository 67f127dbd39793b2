/*
 * Builds the recipe details screen by running child formulas and joining their outputs into one
 * page render model and one active render model. Data flows from the logged-in configuration to
 * the cache key, then to the recipe details request. From there it goes to the retailer, info,
 * ingredients, related recipes, cart and header children. Each of them receives the loaded
 * details, or null, together with the shared retailer data. The page rows are assembled in
 * validateRecipeUiState only once details have loaded. State keeps per-screen analytics metadata
 * and the exit flag, and a page view is tracked each time a content value reaches the update
 * stream.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalytics
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalyticsMetadata
import com.instacart.client.recipes.recipedetails.analytics.ICRelatedRecipesAnalyticsImpl
import com.instacart.client.recipes.recipedetails.cart.ICCartButtonRenderModel
import com.instacart.client.recipes.recipedetails.cart.ICRecipeCartFormula
import com.instacart.client.recipes.recipedetails.delegates.ICRecipePageTextRenderModel
import com.instacart.client.recipes.recipedetails.details.ICRecipeDetailsDataFormula
import com.instacart.client.recipes.recipedetails.header.ICRecipeHeaderFormula
import com.instacart.client.recipes.recipedetails.info.ICRecipeInfoFormula
import com.instacart.client.recipes.recipedetails.ingredients.ICIngredientsSectionFormula
import com.instacart.client.recipes.recipedetails.instructions.ICRecipeInstructionsFormula
import com.instacart.client.recipes.recipedetails.models.ICRecipeInfoRenderModel
import com.instacart.client.recipes.recipedetails.related.ICRelatedRecipesFormula
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerData
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerFormula
import com.instacart.client.recipes.recipedetails.views.ICRecipeDetailsFooterRenderModel
import com.instacart.client.recipes.recipedetails.views.RecipeDetailsRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.organisms.Toast
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * Every constructor dependency except analytics is a child formula run from evaluate; analytics is
 * handed to the related recipes and cart children and is also called directly for page view,
 * engagement and header load tracking.
 */
internal class ICRecipeDetailsFormulaImpl(
    private val configurationFormula: ICLoggedInConfigurationFormula,
    private val cartBadgeFormula: ICCartBadgeFormula,
    private val recipeDetailsDataFormula: ICRecipeDetailsDataFormula,
    private val recipeInfoFormula: ICRecipeInfoFormula,
    private val instructionsFormula: ICRecipeInstructionsFormula,
    private val ingredientsSectionFormula: ICIngredientsSectionFormula,
    private val retailerFormula: ICRecipeRetailerFormula,
    private val relatedRecipesFormula: ICRelatedRecipesFormula,
    private val analytics: ICRecipeDetailsAnalytics,
    private val recipeCartFormula: ICRecipeCartFormula,
    private val headerFormula: ICRecipeHeaderFormula,
) : Formula<ICRecipeDetailsFormula.Input, ICRecipeDetailsFormulaImpl.State, ICRecipeDetailsFormula.Output>(),
    ICRecipeDetailsFormula {

    /**
     * analyticsMetadata is built once in initialState and shared with the children that take it.
     * exitScreen flips to true on back press or after a successful add to cart. exitToast is what
     * the back press reports in its Close event.
     */
    data class State(
        val analyticsMetadata: ICRecipeDetailsAnalyticsMetadata,
        val recipeDetails: UCE<ICRecipeDetails, ICRetryableException>,
        val exitScreen: Boolean,
        val addingToCart: Boolean,
        val exitToast: Toast?
    )

    override fun initialState(input: ICRecipeDetailsFormula.Input): State {
        /**
         * Metadata is derived only from the launch type, here at start, so later input changes do
         * not rebuild it and every evaluation passes the same object, including its pageViewId.
         */
        val analyticsMetadata = ICRecipeDetailsAnalyticsMetadata(input.recipeLaunchType)

        return State(
            analyticsMetadata = analyticsMetadata,
            recipeDetails = Type.Loading.UnitType,
            exitScreen = false,
            addingToCart = false,
            exitToast = null,
        )
    }

    override fun Snapshot<ICRecipeDetailsFormula.Input, State>.evaluate(): Evaluation<ICRecipeDetailsFormula.Output> {
        val cartBadgeRenderModel = context.child(cartBadgeFormula)
        // The configuration value can be null, and then every child that needs the bundle is
        // skipped for this evaluation.
        val config = context.child(configurationFormula, Unit).value
        val configuration = config?.bundle
        // The details request runs only once a cache key exists; without one, recipeDetailsEvent
        // stays null.
        val recipeDetailsEvent = configuration?.cacheKey?.let { cacheKey ->
            val recipeDetailsFormula = ICRecipeDetailsDataFormula.Input(
                cacheKey = cacheKey,
                recipeId = input.recipeId,
            )
            context.child(recipeDetailsDataFormula, recipeDetailsFormula).event
        }
        // Falling back to Loading keeps the page in its loading state until configuration and
        // details arrive, so later code never handles a null event.
        val recipeDetailsEventFinal = recipeDetailsEvent ?: Type.Loading.UnitType
        // The retailer child runs as soon as configuration exists, even while details are still
        // loading, in which case it gets null recipeDetails.
        val recipeRetailerOutput = configuration?.let {
            context.child(
                retailerFormula,
                ICRecipeRetailerFormula.Input(
                    recipeLaunchType = input.recipeLaunchType,
                    recipeDetails = recipeDetailsEventFinal.contentOrNull(),
                    cacheKey = configuration.cacheKey,
                    postalCode = configuration.zipCode,
                    zoneId = configuration.legacyAttributes.activeZoneId,
                    navigateHome = {
                        input.onEvent(ICRecipeDetailsEvents.NavigateToHome)
                    },
                    navigateToStorefront = {
                        input.onEvent(ICRecipeDetailsEvents.NavigateToStorefront)
                    }
                )
            )
        }

        // The info child runs only when details are Content; otherwise its row and dialog are
        // absent.
        val infoRenderModelOutput = recipeDetailsEventFinal.contentOrNull()?.let { recipeDetails ->
            context.child(
                recipeInfoFormula,
                ICRecipeInfoFormula.Input(recipeDetails = recipeDetails)
            )
        }
        val recipeDetailsExtracted = recipeDetailsEventFinal.contentOrNull()
        // With no retailer child yet, every consumer sees DataLoading rather than null.
        val retailerData = recipeRetailerOutput?.retailerStateData ?: ICRecipeRetailerData.DataLoading
        // Ingredients need both loaded details and configuration; indexInPage and sectionRank are
        // passed as fixed values.
        val ingredientSectionOutput = if (recipeDetailsExtracted != null && configuration != null) {
            context.child(
                ingredientsSectionFormula,
                ICIngredientsSectionFormula.Input(
                    cacheKey = configuration.cacheKey,
                    recipeId = recipeDetailsExtracted.id,
                    ingredientsSection = recipeDetailsExtracted.ingredientSection,
                    retailerData = retailerData,
                    metadata = state.analyticsMetadata,
                    indexInPage = 8,
                    sectionRank = 5,
                )
            )
        } else {
            null
        }

        // Related recipes run only when the loaded details set showRelatedRecipes and
        // configuration exists. Their analytics get the ingredient count plus 8, so a recipe with
        // 5 ingredients passes 13.
        val relatedRecipesRenderModels = if (recipeDetailsExtracted?.showRelatedRecipes == true && configuration != null) {
            context.child(
                relatedRecipesFormula,
                ICRelatedRecipesFormula.Input(
                    cacheKey = configuration.cacheKey,
                    recipeId = input.recipeId,
                    retailerData = retailerData,
                    isRetailerAgnostic = input.recipeLaunchType.isRetailerAgnostic,
                    pageId = state.analyticsMetadata.pageViewId,
                    onShowRecipeDetails = context.eventCallback { launchType: ICRecipeLaunchType.InternallyLaunched ->
                        transition {
                            // The transition changes no state; it only forwards the chosen launch
                            // type to the host as a navigation event.
                            input.onEvent.invoke(ICRecipeDetailsEvents.NavigateToRecipeDetails(launchType))
                        }
                    },
                    analytics = ICRelatedRecipesAnalyticsImpl(
                        analytics,
                        recipeDetailsExtracted.ingredientSection.ingredients.size + 8,
                        state.analyticsMetadata,
                        retailerData.optRetailerId()
                    ),
                )
            )
        } else {
            null
        }

        // The cart child runs whenever configuration exists, even before details load, so it can
        // receive null details and a false hasIngredientsOutput.
        var cartButtonRenderModel = if (configuration == null) {
            null
        } else {
            context.child(
                recipeCartFormula,
                ICRecipeCartFormula.Input(
                    currentBundleRetailerId = configuration.currentRetailerId,
                    retailerStateData = retailerData,
                    recipeDetails = recipeDetailsExtracted,
                    onAddToCartSuccess = context.eventCallback { toast: Toast? ->
                        transition(state.copy(exitScreen = true)) {
                            // A successful add marks the screen as exiting and reports Close with
                            // the child's toast and didAddToCart set to true.
                            input.onEvent.invoke(ICRecipeDetailsEvents.Close(toast, didAddToCart = true))
                        }
                    },
                    hasIngredientsOutput = ingredientSectionOutput != null,
                    ingredientSelections = ingredientSectionOutput?.ingredientSelections,
                    analytics = analytics,
                    analyticsMetadata = state.analyticsMetadata,
                )
            ).cartButtonRenderModel
        }

        // Without configuration the footer still shows a button, in its Loading form.
        cartButtonRenderModel = cartButtonRenderModel ?: ICCartButtonRenderModel.Loading

        // The header runs on every evaluation regardless of configuration, so it must accept null
        // details while loading. Its engagement tracking reads retailerData as captured in this
        // evaluation.
        val recipeHeaderOutput = context.child(
            headerFormula,
            ICRecipeHeaderFormula.Input(
                recipeDetails = recipeDetailsEventFinal.contentOrNull(),
                analyticsMetadata = state.analyticsMetadata,
                onShare = {
                   input.onEvent.invoke(ICRecipeDetailsEvents.Share(url = it.url, title = it.title))
                },
                onTrackEngagement = {
                    analytics.trackEngagement(
                        engagementDetails = it.details,
                        elementId = it.elementId,
                        retailerId = retailerData.optRetailerId(),
                        metadata = state.analyticsMetadata,
                    )
                },
                onActionsLoad = {
                    analytics.trackHeaderLoad(
                        actions = it,
                        launchType = input.recipeLaunchType,
                        metadata = state.analyticsMetadata,
                    )
                }
            )
        )

        // The content event combines the details state with the rows gathered above. A retailer
        // error, when present, replaces the details state, so the page shows an error even if
        // details loaded.
        val recipeDetailsRenderModel = RecipeDetailsRenderModel(
            id = input.recipeId.value,
            contentEvent = validateRecipeUiState(
                // A failed retailer request shows the page's error, whose retry runs it again
                recipeDetails = recipeRetailerOutput?.error?.let { UCE.error(it) } ?: recipeDetailsEventFinal,
                recipeRetailerRows = recipeRetailerOutput?.retailerSectionRows,
                recipeInfoRow = infoRenderModelOutput?.recipeInfoRow,
                ingredientRows = ingredientSectionOutput?.rows,
                retailerData = retailerData,
                relatedRecipesRenderModels = relatedRecipesRenderModels,
            ),
            headerRenderModel = recipeHeaderOutput.renderModel,
            cartRenderModel = cartBadgeRenderModel,
            footerRenderModel = ICRecipeDetailsFooterRenderModel(
                cartButtonRenderModel = cartButtonRenderModel,
                retailerSpinnerRenderModel = recipeRetailerOutput?.retailerSpinnerRenderModel
            )
        )

        // Overlays and the dialog come from children that may not be running; the dialog then
        // defaults to None.
        val activeRenderModel = ICActiveRecipeDetailsRenderModel(
            substitutionOverlayRenderModel = ingredientSectionOutput?.substitutionOverlayRenderModel,
            retailerSelectionOverlayRenderModel = recipeRetailerOutput?.retailerSelectionOverlayRenderModel,
            dialogRenderModel = infoRenderModelOutput?.dialogRenderModel ?: ICDialogRenderModel.None,
            isLightStatusBar = recipeHeaderOutput.isLightStatusBar,
            exitingScreen = state.exitScreen,
            onBackPressed = context.callback {
                // Back press marks the screen as exiting, then reports Close with the stored
                // exitToast and didAddToCart false.
                transition(state.copy(exitScreen = true)) {
                    input.onEvent.invoke(ICRecipeDetailsEvents.Close(state.exitToast, didAddToCart = false))
                }
            }
        )

        val output = ICRecipeDetailsFormula.Output(
            pageRenderModel = recipeDetailsRenderModel,
            activeRenderModel = activeRenderModel,
        )

        return Evaluation(
            output = output,
            updates = context.updates {
                // The stream is keyed by recipeDetailsEventFinal, so each new details value is
                // delivered to this handler.
                onEvent(StartEventStream(recipeDetailsEventFinal)) {
                    // Only Content triggers work; Loading and Error are ignored, and any other
                    // type throws.
                    when (val lceType = it.asLceType()) {
                        is Type.Loading.UnitType -> {
                            none()
                        }
                        is Type.Content -> {
                            val recipeDetails = lceType.value
                            // The transition leaves state unchanged and only runs the page view
                            // tracking as its effect, with the loaded details and shared metadata.
                            transition {
                                analytics.trackPageView(
                                    launchType = input.recipeLaunchType,
                                    recipeDetails = recipeDetails,
                                    metadata = state.analyticsMetadata,
                                )
                            }
                        }
                        is Type.Error -> {
                            none()
                        }
                        else -> throw IllegalStateException("this should not happen: $lceType")
                    }
                }
            }
        )
    }

    // Builds the page rows once the recipe details have loaded; loading and error pass through.
    private fun Snapshot<ICRecipeDetailsFormula.Input, State>.validateRecipeUiState(
        recipeDetails: UCE<ICRecipeDetails, ICRetryableException>,
        recipeRetailerRows: List<Any>?,
        recipeInfoRow: ICRecipeInfoRenderModel?,
        ingredientRows: List<Any>?,
        retailerData: ICRecipeRetailerData,
        relatedRecipesRenderModels: List<Any>?,
    ): UCT<List<Any>> {
        // Loading and ThrowableType errors pass through unchanged; any other type throws. Content
        // becomes a fixed row order: title, info and description, spacer, retailer, ingredients,
        // instructions, related recipes, then a bottom spacer.
        return when (val type = recipeDetails.asUCT().asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                val details = type.value
                val rows = ArrayList<Any>()
                // The recipe name is used both as the section title text and as its last argument.
                val title = TextSpec(details.name)
                rows.add(SectionTitleSpec(Pair(title, null), TextStyleSpec.Title2, title))

                // hasInfoRows records whether the info row or the description was added, so the
                // 32dp spacer appears only under existing info content.
                var hasInfoRows = false
                if (recipeInfoRow != null) {
                    rows.add(recipeInfoRow)
                    hasInfoRows = true
                }
                val description = details.description
                if (description != null) {
                    rows.add(
                        ICRecipePageTextRenderModel(
                            "recipe-description",
                            com.instacart.design.atoms.ValueText(description)
                        )
                    )
                    hasInfoRows = true
                }
                if (hasInfoRows) {
                    // randomUUID gives every spacer a new id on each evaluation.
                    rows.add(
                        ICSpaceAdapterDelegate.RenderModel(
                            randomUUID(),
                            Dimension.Dp(0),
                            Dimension.Dp(32),
                            R.color.ic__transparent
                        )
                    )
                }
                // Rows that are null are skipped, so the page still builds while the retailer or
                // ingredient children are not running.
                if (recipeRetailerRows != null) {
                    rows.addAll(recipeRetailerRows)
                }
                if (ingredientRows != null) {
                    rows.addAll(ingredientRows)
                }
                // The instructions child is run here, inside the Content branch, so it runs only
                // once details have loaded.
                rows.addAll(
                    context.child(
                        instructionsFormula,
                        ICRecipeInstructionsFormula.Input(
                            recipeDetails = details,
                            retailerData = retailerData,
                        )
                    ).rows
                )
                if (relatedRecipesRenderModels != null) {
                    rows.addAll(relatedRecipesRenderModels)
                    // The 16dp spacer follows related recipes only when that list has items; an
                    // empty list adds nothing.
                    if (relatedRecipesRenderModels.isNotEmpty()) {
                        rows.add(
                            ICSpaceAdapterDelegate.RenderModel(
                                randomUUID(),
                                Dimension.Dp(0),
                                Dimension.Dp(16),
                                R.color.ic__transparent
                            )
                        )
                    }
                }
                // An 80dp spacer always ends the list of rows.
                rows.add(
                    ICSpaceAdapterDelegate.RenderModel(
                        randomUUID(),
                        Dimension.Dp(0),
                        Dimension.Dp(80),
                        R.color.ic__transparent
                    )
                )
                // The rows are wrapped as Content so the caller receives the same loading, content
                // or error type it passed in.
                Type.Content(rows)
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
