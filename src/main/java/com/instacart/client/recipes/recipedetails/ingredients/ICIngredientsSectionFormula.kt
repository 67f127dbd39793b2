package com.instacart.client.recipes.recipedetails.ingredients

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.func.noOp1
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.details.ICIdIngredientSection
import com.instacart.client.recipes.details.ICIngredientKey
import com.instacart.client.recipes.details.ICRecipeIngredient
import com.instacart.client.recipes.details.ICRecipeIngredientSection
import com.instacart.client.recipes.details.ICTextIngredientSection
import com.instacart.client.recipes.recipedetails.ICSubstitutionOverlayRenderModel
import com.instacart.client.recipes.recipedetails.V3Id
import com.instacart.client.recipes.recipedetails.analytics.ICIngredientItemAnalytics
import com.instacart.client.recipes.recipedetails.analytics.ICIngredientItemAnalyticsImpl
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalytics
import com.instacart.client.recipes.recipedetails.analytics.ICRecipeDetailsAnalyticsMetadata
import com.instacart.client.recipes.recipedetails.analytics.ICRecipePathMetricsFormula
import com.instacart.client.recipes.recipedetails.delegates.ICRecipePageTextRenderModel
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerData
import com.instacart.design.atoms.ValueText
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.pelvora.lce.Type

/**
 * Turns one recipe ingredient section into page rows. It shows placeholder or loading rows while
 * products are fetched, product-backed rows with pricing and analytics once loaded, or a plain
 * text ingredient list when no retailer products can be shown. Fetched results are cached per
 * retailer id, so switching back to a retailer seen earlier shows its data at once.
 */
internal class ICIngredientsSectionFormula(
    private val textIngredientProductsFormula: ICTextIngredientProductsFormula,
    private val recipeIngredientProductsFormula: ICRecipeIngredientProductsFormula,
    private val ingredientFormula: ICIngredientFormula,
    private val ingredientRenderModelGenerator: ICIngredientRenderModelGenerator,
    private val pricingFormula: ICProductPriceFormula,
    private val analytics: ICRecipeDetailsAnalytics,
    private val pathMetricsFormula: ICRecipePathMetricsFormula
) : Formula<ICIngredientsSectionFormula.Input, ICIngredientsSectionFormula.State, ICIngredientsSectionFormula.Output>() {
    /**
     * cacheKey and recipeId are passed to the product-fetch child formulas. indexInPage is the
     * page position of the first ingredient row. sectionRank is the rank reported for the uncommon
     * section; the common section reports sectionRank + 1.
     */
    data class Input(
        val cacheKey: String,
        val recipeId: ICRecipeId,
        val ingredientsSection: ICRecipeIngredientSection<*>,
        val retailerData: ICRecipeRetailerData,
        val metadata: ICRecipeDetailsAnalyticsMetadata,
        val indexInPage: Int,
        val sectionRank: Int
    ) {
        /**
         * Any retailer-data variant other than the three listed gives false and lets the formula
         * try to fetch products.
         */
        val showIngredientsAsText: Boolean = when (retailerData) {
            ICRecipeRetailerData.NoRecipeRetailersAvailable -> true
            is ICRecipeRetailerData.RecipeUnavailableAtRetailerToken -> true
            is ICRecipeRetailerData.RecipeUnavailableAtRetailer -> true
            else -> false
        }
    }

    /**
     * retailerCache is keyed by the retailer id that was used for a successful fetch. It survives
     * data-state changes because onInputChanged copies the state and only replaces dataState.
     */
    data class State(
        val dataState: DataState,
        val retailerCache: Map<String, CacheEntry> = emptyMap()
    ) {
        /**
         * Holds a fetch result so that a later input naming the same retailer goes straight to
         * Loaded without a new fetch.
         */
        data class CacheEntry(
            val ingredients: ICIngredientProductsOutput.Ingredients,
            val products: Map<ICIngredientKey, List<ICIngredientProduct>>
        )

        /**
         * Loaded and TransitioningRetailer carry ingredient data. InitialLoad and Error carry
         * none; Error is also the deliberate text-only mode, not only a failed fetch.
         */
        sealed interface DataState {
            object InitialLoad : DataState

            object Error : DataState

            /**
             * Loading state used when the retailer changed and there is no cache entry for the new
             * one. It carries the previous grouping so the rows keep their layout while reloading.
             */
            data class TransitioningRetailer(
                val ingredients: ICIngredientProductsOutput.Ingredients
            ) : DataState

            /**
             * Reached either from a successful fetch in evaluateLoading or from a cache hit in
             * onInputChanged. Both paths also write or read the matching cache entry.
             */
            data class Loaded(
                val ingredients: ICIngredientProductsOutput.Ingredients,
                val products: Map<ICIngredientKey, List<ICIngredientProduct>>,
                val retailerId: String
            ) : DataState {
                /**
                 * Flattens every product list across all ingredient keys and keeps duplicates. For
                 * example, keys with 2 and 1 products give three ids.
                 */
                fun productIds(): List<V3Id> = products.values.flatMap { ingredientProducts ->
                    ingredientProducts.map { V3Id(it.legacyV3Id) }
                }
            }
        }
    }

    data class Output(
        val rows: List<Any> = emptyList(),
        val ingredientSelections: List<ICIngredientSelection>? = null,
        val substitutionOverlayRenderModel: ICSubstitutionOverlayRenderModel? = null
    )

    /**
     * The cache starts empty. Text-only input starts in Error so that no fetch is ever issued for
     * it.
     */
    override fun initialState(input: Input): State = State(
        dataState = if (input.showIngredientsAsText) {
            State.DataState.Error
        } else {
            State.DataState.InitialLoad
        }
    )

    /**
     * Runs on every input change, not only on a retailer switch. It keeps the cache and rebuilds
     * only the data state from the new input and what was last shown.
     */
    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // Remembers the ingredient grouping from a loaded or transitioning state. The loading rows
        // for a new retailer can then keep the same common and uncommon split instead of falling
        // back to bare placeholders.
        val lastLoadedData: ICIngredientProductsOutput.Ingredients? = when (val dataState = state.dataState) {
            is State.DataState.Loaded -> dataState.ingredients
            is State.DataState.TransitioningRetailer -> dataState.ingredients
            State.DataState.InitialLoad, State.DataState.Error -> null
        }

        val retailerId = input.retailerData.optRetailerId().orEmpty()
        val cacheEntry = state.retailerCache[retailerId]

        // Branches are checked in order, so a cache hit wins even over text-only input.
        val newDataState = when {
            cacheEntry != null -> {
                State.DataState.Loaded(
                    ingredients = cacheEntry.ingredients,
                    products = cacheEntry.products,
                    retailerId = retailerId
                )
            }
            // no products, do not refresh products and show dynamic ingredient list as a backup
            input.showIngredientsAsText -> {
                State.DataState.Error
            }
            // An empty ingredient list goes to Error, which renders no rows at all rather than a
            // title.
            input.ingredientsSection.ingredients.isEmpty() -> {
                State.DataState.Error
            }
            // A retailer change with no cache entry goes here. The loading branch of evaluate then
            // starts the fetch for the new retailer.
            lastLoadedData != null -> {
                State.DataState.TransitioningRetailer(lastLoadedData)
            }
            else -> {
                State.DataState.InitialLoad
            }
        }

        // Only dataState is replaced; retailerCache is carried over unchanged.
        return state.copy(
            dataState = newDataState
        )
    }

    /**
     * The path-metrics child is evaluated on every pass so its onProductsDataLoaded callback is
     * available to the tracking stream in all states.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val onProductsDataLoaded = context.child(pathMetricsFormula, ICRecipePathMetricsFormula.Input(
            pageViewId = input.metadata.pageViewId,
            isRetailerAgnostic = input.metadata.isRetailerAgnostic
        )).onProductsDataLoaded

        // Passed into every branch's updates. It calls onProductsDataLoaded when the stream starts
        // with a Loaded state; any other state does nothing.
        val trackLoadStream: (StreamBuilder<Input, State>) -> Unit = { streamBuilder ->
            streamBuilder.onEvent(StartEventStream(streamBuilder.state.dataState)) {
                when (it) {
                    is State.DataState.Loaded -> {
                        transition {
                            onProductsDataLoaded()
                        }
                    }
                    else -> none()
                }
            }
        }

        return when (val dataState = state.dataState) {
            // The grouping is still unknown here, so each ingredient gets a placeholder lockup
            // whose id is its position ("0", "1", ...), and there are no common rows.
            State.DataState.InitialLoad -> {
                val rows = ingredientRenderModelGenerator.buildIngredientSection(
                    ingredientSection = input.ingredientsSection,
                    rows = input.ingredientsSection.ingredients.mapIndexed { index, ingredient ->
                        ICIngredientRenderModel.ICIngredientLockupRenderModel(ingredientId = index.toString())
                    },
                    commonIngredientsRows = emptyList(),
                )
                // Besides returning the rows, this registers the product fetch whose result moves
                // the state to Loaded or Error.
                evaluateLoading(this, rows, trackLoadStream)
            }
            is State.DataState.TransitioningRetailer -> {
                // Keeps the pricing child running for the new retailer id with no product ids
                // while products reload.
                context.child(
                    pricingFormula, ICProductPriceFormula.Input(
                        input.retailerData.optRetailerId().orEmpty(),
                        null
                    )
                )

                // Each previously loaded ingredient is rendered in loading mode with no retailer,
                // products, pricing or analytics, so the rows keep their place without stale
                // prices.
                val uncommonIngredientRows = dataState.ingredients.uncommon.map {
                    val formulaOutput = context.child(
                        ingredientFormula,
                        ICIngredientFormula.Input(
                            ingredient = it,
                            loading = true,
                            retailerId = null,
                            ingredientProducts = emptyList(),
                            pricing = emptyMap(),
                            altSelectionTitle = "",
                            analytics = null,
                        )
                    )
                    formulaOutput.row
                }
                val commonIngredientRows = dataState.ingredients.common.map {
                    val formulaOutput = context.child(
                        ingredientFormula,
                        ICIngredientFormula.Input(
                            ingredient = it,
                            loading = true,
                            retailerId = null,
                            ingredientProducts = emptyList(),
                            pricing = emptyMap(),
                            altSelectionTitle = "",
                            analytics = null,
                        )
                    )
                    formulaOutput.row
                }
                // The common rows are passed separately so the generator can lay out both groups
                // as it does for loaded data.
                val rows = ingredientRenderModelGenerator.buildIngredientSection(
                    ingredientSection = input.ingredientsSection,
                    rows = uncommonIngredientRows,
                    commonIngredientsRows = commonIngredientRows,
                )
                // Starts the fetch for the new retailer, the same way InitialLoad does.
                evaluateLoading(this, rows, trackLoadStream)
            }
            is State.DataState.Loaded -> {
                // The product-id function is passed by reference, so the pricing child reads the
                // ids from this Loaded state.
                val productPricing = context.child(
                    pricingFormula, ICProductPriceFormula.Input(
                        retailerId = dataState.retailerId,
                        productIds = dataState::productIds
                    )
                ).productPricing

                // A single counter runs through both sections. For example, with indexInPage 5 and
                // three uncommon ingredients, positions 5, 6 and 7 go to the uncommon rows and the
                // common rows start at 8.
                var currentIndexInPage = input.indexInPage
                val selections = mutableListOf<ICIngredientSelection>()
                // Only the first non-null overlay is kept. Uncommon ingredients are visited first,
                // so an uncommon ingredient's overlay takes precedence over a common one's.
                var substitutionOverlayRenderModel: ICSubstitutionOverlayRenderModel? = null

                val uncommonSectionRank = input.sectionRank
                // section_capacity is the number of uncommon ingredients, and section_rank is the
                // input's sectionRank.
                val uncommonAnalyticsPayload = mapOf(
                    "section_details" to mapOf(
                        "format" to "vertical_scroll",
                        "section_capacity" to dataState.ingredients.uncommon.size,
                        "section_content_type" to "items",
                        "section_rank" to uncommonSectionRank,
                        "section_type" to "ingredients"
                    )
                )
                // inSectionRank is one-based within this section, while pageDisplayPosition
                // continues the page-wide counter.
                val uncommonIngredientRows = dataState.ingredients.uncommon.mapIndexed { index, ingredient ->
                    val listAnalytics = ICIngredientItemAnalyticsImpl(
                        analytics = analytics,
                        parentElementId = input.metadata.uncommonIngredientSectionId,
                        inSectionRank = index + 1,
                        pageDisplayPosition = currentIndexInPage++,
                        commonSection = false,
                        sectionDetails = uncommonAnalyticsPayload,
                        retailerId = dataState.retailerId,
                        metadata = input.metadata
                    )
                    val formulaOutput = ingredientOutput(
                        dataState = dataState,
                        ingredient = ingredient,
                        productPricing = productPricing,
                        analytics = listAnalytics
                    )
                    // Ingredients with no selection add nothing, so the selections list can be
                    // shorter than the number of rows.
                    formulaOutput.ingredientSelection?.let(selections::add)
                    if (substitutionOverlayRenderModel == null) {
                        substitutionOverlayRenderModel = formulaOutput.substitutionOverlayRenderModel
                    }
                    // Wraps the row so the ingredient's own display callback fires when the row
                    // becomes viewable.
                    generateTrackableRow(ingredient, formulaOutput)
                }

                // The common section is reported one rank after the uncommon section. For example,
                // sectionRank 4 gives the common section rank 5.
                val commonSectionRank = input.sectionRank + 1
                val commonAnalyticsPayload = mapOf(
                    "section_details" to mapOf(
                        "format" to "vertical_scroll",
                        "section_capacity" to dataState.ingredients.common.size,
                        "section_content_type" to "items",
                        "section_rank" to commonSectionRank,
                        "section_type" to "ingredients"
                    )
                )
                // Uses the common section id and commonSection = true. The page counter keeps
                // increasing from where the uncommon loop stopped.
                val commonIngredientRows = dataState.ingredients.common.mapIndexed { index, ingredient ->
                    val listAnalytics = ICIngredientItemAnalyticsImpl(
                        analytics = analytics,
                        parentElementId = input.metadata.commonIngredientSectionId,
                        inSectionRank = index + 1,
                        pageDisplayPosition = currentIndexInPage++,
                        commonSection = true,
                        sectionDetails = commonAnalyticsPayload,
                        retailerId = dataState.retailerId,
                        metadata = input.metadata
                    )
                    val formulaOutput = ingredientOutput(
                        dataState = dataState,
                        ingredient = ingredient,
                        productPricing = productPricing,
                        analytics = listAnalytics
                    )
                    formulaOutput.ingredientSelection?.let(selections::add)
                    if (substitutionOverlayRenderModel == null) {
                        substitutionOverlayRenderModel = formulaOutput.substitutionOverlayRenderModel
                    }
                    generateTrackableRow(ingredient, formulaOutput)
                }
                // The tracking stream is registered here too, so onProductsDataLoaded can fire
                // once the Loaded state is shown.
                Evaluation(
                    output = Output(
                        rows = ingredientRenderModelGenerator.buildIngredientSection(
                            ingredientSection = input.ingredientsSection,
                            rows = uncommonIngredientRows,
                            commonIngredientsRows = commonIngredientRows,
                        ),
                        ingredientSelections = selections,
                        substitutionOverlayRenderModel = substitutionOverlayRenderModel
                    ),
                    updates = context.updates(trackLoadStream)
                )
            }
            // Covers both the text-only mode and a failed fetch. An empty section yields no rows;
            // otherwise the output is a title row plus one text row built by the instruction
            // factory from the whole section.
            State.DataState.Error -> {
                val sectionRows = input.ingredientsSection.let { section ->
                    if (section.ingredients.isEmpty()) {
                        emptyList()
                    } else {
                        buildList<Any> {
                            add(ingredientRenderModelGenerator.ingredientSectionTitleRow(section))
                            add(
                                ICRecipePageTextRenderModel(
                                    id = "text-ingredients-section",
                                    text = ValueText(
                                        ingredientRenderModelGenerator.ingredientInstructionFactory.createInstruction(
                                            title = null,
                                            ingredientsSection = section
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
                // The tracking stream stays registered but does nothing in this state, and no
                // fetch is started.
                Evaluation(
                    output = Output(rows = sectionRows),
                    updates = context.updates(trackLoadStream)
                )
            }
        }
    }

    /**
     * Looks up the ingredient's products by ICIngredientKey(ingredient.key()); an ingredient with
     * no entry gets an empty product list. Null pricing becomes an empty map, and the output
     * carries the row, the optional selection, the overlay and the display callback.
     */
    private fun Snapshot<Input, State>.ingredientOutput(
        dataState: State.DataState.Loaded,
        ingredient: ICRecipeIngredient,
        productPricing: Map<V3Id, ICPricingAttributes>? = null,
        analytics: ICIngredientItemAnalytics?
    ): ICIngredientFormula.Output {
        return context.child(
            ingredientFormula,
            ICIngredientFormula.Input(
                ingredient = ingredient,
                loading = false,
                retailerId = dataState.retailerId,
                ingredientProducts = dataState.products[ICIngredientKey(ingredient.key())].orEmpty(),
                pricing = productPricing.orEmpty(),
                altSelectionTitle = input.ingredientsSection.alternativeSelectionTitle.orEmpty(),
                analytics = analytics,
            )
        )
    }

    /**
     * context.key(ingredient) scopes the event callback so that each ingredient in the loop gets
     * its own callback instead of sharing one. onFirstPixel does nothing.
     */
    private fun Snapshot<Input, State>.generateTrackableRow(
        ingredient: ICRecipeIngredient,
        output: ICIngredientFormula.Output
    ): ICTrackableRow<ICIngredientRenderModel> {
        return context.key(ingredient) {
            ICTrackableRow(
                type = output.row,
                onViewable = context.eventCallback { transition { output.onDisplayedCallback() } },
                onFirstPixel = noOp1()
            )
        }
    }

    /**
     * Shared by InitialLoad and TransitioningRetailer. It returns the given rows unchanged and
     * puts both the tracking stream and the product fetch into the updates.
     */
    private fun evaluateLoading(
        snapshot: Snapshot<Input, State>,
        sectionRows: List<Any>,
        additionalUpdates: (StreamBuilder<Input, State>) -> Unit
    ): Evaluation<Output> {
        val output = Output(rows = sectionRows)
        return Evaluation(
            output = output,
            updates = snapshot.context.updates {
                // The extra updates are added before the fetch, so the tracking stream is
                // registered even when no fetch can start.
                additionalUpdates(this)
                val retailerId = input.retailerData.optRetailerId()
                val inventoryDataToken = input.retailerData.optInventoryToken()
                // The fetch needs both a retailer id and an inventory token. If either is missing,
                // nothing is fetched and the state stays in loading with only placeholder rows.
                if (retailerId != null && inventoryDataToken != null) {
                    // Text sections and id-based sections use different fetch children, but both
                    // receive the same cacheKey and inventory token.
                    val fetchProductsOutput = when (val section = input.ingredientsSection) {
                        is ICTextIngredientSection -> {
                            snapshot.context.child(
                                textIngredientProductsFormula,
                                ICTextIngredientProductsFormula.Input(
                                    cacheKey = input.cacheKey,
                                    ingredientTexts = section.ingredients,
                                    retailerInventoryToken = inventoryDataToken
                                )
                            )
                        }
                        is ICIdIngredientSection -> {
                            snapshot.context.child(
                                recipeIngredientProductsFormula,
                                ICRecipeIngredientProductsFormula.Input(
                                    cacheKey = input.cacheKey,
                                    recipeId = input.recipeId.value,
                                    ingredients = section.ingredients,
                                    retailerInventoryToken = inventoryDataToken
                                )
                            )
                        }
                    }
                    // The fetch event is only read here; the loading state is left unchanged while
                    // it loads, and on error the section falls back to Error, which shows the
                    // text list.
                    onEvent(StartEventStream(fetchProductsOutput.event)) {
                        // Loading emissions change nothing, so the loading rows stay until content
                        // or an error arrives.
                        when (val output = it.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                // The content value is cast to the products output; its
                                // ingredients already carry the common and uncommon split that the
                                // Loaded branch renders.
                                val products = output.value as ICIngredientProductsOutput
                                // The whole state is rebuilt. The cache is copied and then the
                                // entry for this retailer id is added or replaced, so entries for
                                // other retailers are kept.
                                transition(
                                    State(
                                        dataState = State.DataState.Loaded(
                                            ingredients = products.ingredients,
                                            products = products.products,
                                            retailerId = retailerId
                                        ),
                                        retailerCache = state.retailerCache.toMutableMap()
                                            .also { map ->
                                                map[retailerId] = State.CacheEntry(
                                                    ingredients = products.ingredients,
                                                    products = products.products,
                                                )
                                            }
                                    )
                                )
                            }
                            is Type.Error -> transition(state.copy(dataState = State.DataState.Error))
                            else -> error("this should not happen: $output")
                        }
                    }
                }
            }
        )
    }
}
