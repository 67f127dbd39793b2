/*
 * Runs the retailer part of a recipe page as a Formula. It chooses which retailer is shown, loads
 * the retailer list, that retailer's inventory token and the recipe's availability across
 * retailers, and turns them into page rows, a footer spinner and a selection overlay. Each
 * evaluate builds up to three request streams from State, and each is built only while its data is
 * still missing. Responses flow back through the update handlers into State via
 * ICRecipeRetailerData.parseState. Click callbacks open or close the overlay, switch the selected
 * retailer or send a change event to the child ICChangeRetailerFormula.
 */
package com.instacart.client.recipes.recipedetails.retailer

import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.details.ICTextIngredientSection
import com.instacart.client.recipes.model.ICRecipeRetailer
import com.instacart.client.recipes.model.ICRecipeRetailerToken
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.recipes.recipedetails.ICRecipeRetailerRenderModel
import com.instacart.client.recipes.recipedetails.ICRetailerSelectionOverlayRenderModel
import com.instacart.client.recipes.recipedetails.delegates.ICPageButtonRenderModel
import com.instacart.client.recipes.recipedetails.delegates.ICRecipePageTextRenderModel
import com.instacart.client.recipes.recipedetails.delegates.ICRecipeRetailerLockupRenderModel
import com.instacart.client.recipes.recipedetails.delegates.ICSingleLinePageTextLockupRenderModel
import com.instacart.client.recipes.recipedetails.delegates.ShopOtherRecipesText
import com.instacart.client.recipes.recipedetails.delegates.ShopStoresInAreaText
import com.instacart.client.recipes.recipedetails.views.ICRecipeRetailerSpinnerRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.ValueText
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Uses retailerRepo for every network request; changeRetailerFormula is run as a child on each
 * evaluation, and its output supplies the event used by the unavailable-recipe button.
 */
class ICRecipeRetailerFormula(
    val retailerRepo: ICRecipeRetailerRepo,
    val changeRetailerFormula: ICChangeRetailerFormula
) : Formula<ICRecipeRetailerFormula.Input, ICRecipeRetailerFormula.State, ICRecipeRetailerFormula.Output>() {

    /**
     * recipeLaunchType decides whether any retailer UI is built (isRetailerAgnostic) and which
     * availability request is used (isVideoRecipe). cacheKey, postalCode and zoneId are passed
     * straight into the repo calls. navigateHome runs from the no-retailers button, and
     * navigateToStorefront runs once a retailer change reports success.
     */
    data class Input(
        val recipeLaunchType: ICRecipeLaunchType,
        val recipeDetails: ICRecipeDetails?,
        val cacheKey: String,
        val postalCode: String,
        val zoneId: String,
        val navigateHome: () -> Unit,
        val navigateToStorefront: () -> Unit
    )

    /**
     * retailers stays null until the list loads, and a non-null value stops the list request.
     * recipeAvailability stays null until availability loads. inventoryTokenEventCache maps
     * retailer id to loaded token. selectingRetailer shows the overlay, and
     * waitingForRetailerSwitch blocks repeat taps on the switch button. error holds the last list
     * or availability failure and is cleared on their Loading event.
     */
    data class State(
        val retailerStateData: ICRecipeRetailerData,
        val retailers: List<ICRecipeRetailer>?,
        val inventoryTokenEventCache: Map<String, String>,
        val recipeAvailability: ICRecipeAvailability?,
        val selectingRetailer: Boolean,
        val waitingForRetailerSwitch: Boolean,
        val error: ICRetryableException? = null
    )

    /**
     * retailerStateData is passed out unchanged from State, so the page can read the current
     * selection.
     */
    data class Output(
        val retailerStateData: ICRecipeRetailerData,
        val retailerSectionRows: List<Any>,
        val retailerSpinnerRenderModel: ICRecipeRetailerSpinnerRenderModel?,
        val retailerSelectionOverlayRenderModel: ICRetailerSelectionOverlayRenderModel?,
        // A failed retailer list or availability request, whose retry runs that request again
        val error: ICRetryableException? = null
    )

    /**
     * Only the launch type is known here, so any retailer or token in the first state can only
     * come from recipeLaunchType.
     */
    override fun initialState(input: Input): State {
        val data = ICRecipeRetailerData.parseState(
            recipeType = input.recipeLaunchType,
            selectedRetailerId = null,
            selectedInventoryToken = null,
            retailers = null,
            availabilities = null
        )
        /**
         * A token already present in the parsed data seeds the cache, so reselecting that retailer
         * later passes it back into parseState.
         */
        val cache = when (data) {
            is ICRecipeRetailerData.WithInventoryToken -> mapOf(data.retailerId to data.inventoryToken)
            else -> emptyMap()
        }
        return State(
            retailerStateData = data,
            retailers = null,
            recipeAvailability = null,
            inventoryTokenEventCache = cache,
            selectingRetailer = false,
            waitingForRetailerSwitch = false
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        // These two values decide whether a token request is needed, and the token handler
        // compares responses against this captured retailerId.
        val retailerId = state.retailerStateData.optRetailerId()
        val currentInventoryToken = state.retailerStateData.optInventoryToken()

        // The list is requested only for retailer agnostic recipes and only until a list is
        // stored; a stored empty list also stops it, because the check is for null, not for empty.
        val retailersEvents: Observable<UCE<List<ICRecipeRetailer>, ICRetryableException>>? =
            if (!input.recipeLaunchType.isRetailerAgnostic || state.retailers != null) null
            else ICLceUtils.retryableSingle {
                // Results are filtered and reordered by sortRecipeEnabledRetailers before they
                // reach the handler.
                retailerRepo.retailers(
                    input.cacheKey,
                    input.postalCode
                ).map { sortRecipeEnabledRetailers(it) }
            }

        // A token is fetched only when a retailer is selected and the current data has no token
        // for it; once the data carries a token, the next evaluation builds no stream.
        val tokenEvents: Observable<UCE<ICRecipeRetailerToken, ICRetryableException>>? =
            if (retailerId == null || currentInventoryToken != null) null
            else ICLceUtils.retryableSingle {
                // requireNotNull cannot fail here, because the branch is reached only when
                // retailerId is non-null.
                retailerRepo.token(
                    cacheKey = input.cacheKey,
                    postalCode = input.postalCode,
                    retailerId = requireNotNull(retailerId)
                )
            }

        // Availability needs a non-empty retailer list, so it always waits for the list request.
        // An empty list never triggers it, and recipeAvailability then stays null.
        val availabilityEvents: Observable<UCE<ICRecipeAvailability, ICRetryableException>>? =
            if (!input.recipeLaunchType.isRetailerAgnostic
                || state.retailers.isNullOrEmpty()
            ) null
            else {
                // Safe to unwrap because isNullOrEmpty already excluded null.
                val retailers = requireNotNull(state.retailers)
                // Video recipes are matched by their ingredient texts instead of the recipe id
                val availability: Single<ICRecipeAvailability>? = if (!input.recipeLaunchType.isVideoRecipe) {
                    // Non-video recipes are looked up by recipe id.
                    retailerRepo.recipeAvailability(
                        input.cacheKey,
                        input.recipeLaunchType.recipeId.value,
                        input.zoneId,
                        retailers
                    )
                } else {
                    (input.recipeDetails?.ingredientSection as? ICTextIngredientSection)?.ingredients?.let { ingredients ->
                        retailerRepo.ingredientsAvailability(
                            input.cacheKey,
                            ingredients,
                            input.zoneId,
                            input.postalCode,
                            retailers
                        )
                    }
                }
                // The Single is null for a video recipe whose details are missing or whose
                // ingredient section is not a text section; in that case no availability stream is
                // built.
                availability?.let { single -> ICLceUtils.retryableSingle { single } }
            }

        // The child is evaluated before the rows are built, so the unavailable branch can capture
        // its change-retailer event.
        val changeRetailer = context.child(changeRetailerFormula)
        val retailerStateData = state.retailerStateData

        // Exactly one branch adds rows. Non-agnostic recipes get none, no retailers gets a home
        // button, an unavailable recipe gets a switch button, and any other state gets the
        // availability rows.
        val retailerSectionRows = buildList<Any> {
            if (!input.recipeLaunchType.isRetailerAgnostic) {
                // Retailer rows are only shown for retailer agnostic recipes
            } else if (retailerStateData == ICRecipeRetailerData.NoRecipeRetailersAvailable) {
                // Rows for the case with no recipe retailers: a text row, an 8dp spacer, and a
                // button that leads home.
                add(
                    ICRecipePageTextRenderModel(
                        id = "retailer-availability",
                        text = ResourceText(R.string.ic__recipe_see_whats_available_nearby)
                    )
                )
                // randomUUID gives the spacer a new id on every evaluation.
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        randomUUID(),
                        Dimension.Dp(0),
                        Dimension.Dp(8),
                        R.color.ic__transparent
                    )
                )
                add(
                    ICPageButtonRenderModel(
                        id = "retailer-availability-btn",
                        buttonText = ShopStoresInAreaText,
                        onClick = context.callback(
                            object : Transition<Input, State, Unit> {
                                override fun TransitionContext<Input, State>.toResult(payload: Unit): Transition.Result<State> {
                                    // Only the effect runs, so state stays the same.
                                    return transition(Effects { input.navigateHome() })
                                }
                            }
                        )
                    )
                )
            } else if (retailerStateData is ICRecipeRetailerData.RecipeUnavailable) {
                // Captured in this evaluation so the click effect uses this evaluation's child
                // output.
                val onChangeRetailerEvent = changeRetailer.onChangeRetailerEvent
                add(
                    ICRecipePageTextRenderModel(
                        id = "retailer-availability",
                        text = ResourceText(R.string.ic__recipe_browse_other_recipes)
                    )
                )
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        randomUUID(),
                        Dimension.Dp(0),
                        Dimension.Dp(8),
                        R.color.ic__transparent
                    )
                )
                // The spinner on the button mirrors waitingForRetailerSwitch, which the click
                // sets.
                add(
                    ICPageButtonRenderModel(
                        id = "retailer-availability-btn",
                        buttonText = ShopOtherRecipesText(retailerStateData.retailer.name),
                        isLoading = state.waitingForRetailerSwitch,
                        onClick = context.callback(
                            object : Transition<Input, State, Unit> {
                                override fun TransitionContext<Input, State>.toResult(payload: Unit): Transition.Result<State> {
                                    // While a switch is pending, further taps are ignored, so only
                                    // one change event is sent.
                                    return if (state.waitingForRetailerSwitch) {
                                        none()
                                    } else {
                                        transition(
                                            state = state.copy(waitingForRetailerSwitch = true),
                                            effects = Effects {
                                                // The event names the unavailable retailer's id, and
                                                // only its success callback navigates to the
                                                // storefront.
                                                onChangeRetailerEvent.invoke(
                                                    ICChangeRetailerFormula.ChangeRetailerEvent(
                                                        retailerId = retailerStateData.retailerId,
                                                        showSplash = false,
                                                        successCallback = { input.navigateToStorefront() }
                                                    )
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        )
                    )
                )
            } else {
                // The selected retailer's entry is found by id in the loaded availability list.
                val recipeAvailability = state.recipeAvailability
                val retailerAvailability = recipeAvailability
                    ?.availability
                    ?.firstOrNull { it.retailer.id == state.retailerStateData.optRetailerId() }

                val showMultipleRetailers = recipeAvailability?.hasMultipleRetailers == true
                // Until availability has loaded and contains the selected retailer, two
                // placeholder lockup rows with a 16dp spacer between them are shown.
                if (recipeAvailability == null || retailerAvailability == null) {
                    add(ICSingleLinePageTextLockupRenderModel)
                    add(
                        ICSpaceAdapterDelegate.RenderModel(
                            randomUUID(),
                            Dimension.Dp(0),
                            Dimension.Dp(16),
                            R.color.ic__transparent
                        )
                    )
                    add(ICRecipeRetailerLockupRenderModel)
                } else {
                    // A blank label adds neither the text row nor its spacer.
                    if (recipeAvailability.recipeAvailabilityLabel.isNotBlank()) {
                        add(
                            ICRecipePageTextRenderModel(
                                id = "retailer-availability",
                                text = ValueText(recipeAvailability.recipeAvailabilityLabel)
                            )
                        )
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                randomUUID(),
                                Dimension.Dp(0),
                                Dimension.Dp(16),
                                R.color.ic__transparent
                            )
                        )
                    }
                    // The dropdown hint and the click both depend on hasMultipleRetailers, so with
                    // a single retailer the row does nothing when tapped.
                    add(
                        recipeRetailerRenderModel(
                            availability = retailerAvailability,
                            showDropdown = showMultipleRetailers,
                            onClick = context.callback(
                                "retailer-page-row-onclick",
                                object : Transition<Input, State, Unit> {
                                    override fun TransitionContext<Input, State>.toResult(payload: Unit): Transition.Result<State> {
                                        // showMultipleRetailers is the value captured in this
                                        // evaluation, not one re-read at click time.
                                        return if (!showMultipleRetailers) none()
                                        else transition(state.copy(selectingRetailer = true))
                                    }
                                }
                            )
                        )
                    )
                }
            }
        }

        val recipeAvailability = state.recipeAvailability
        // The overlay exists only while selectingRetailer is set and availability has loaded. Its
        // rows are sorted by ascending sortPosition.
        val retailerSelectionOverlayRenderModel: ICRetailerSelectionOverlayRenderModel? =
            if (!state.selectingRetailer || recipeAvailability == null) null
            else ICRetailerSelectionOverlayRenderModel(
                retailers = recipeAvailability.availability
                    .sortedBy { it.sortPosition }
                    .map { availability ->
                        val retailer = availability.retailer

                        // Each callback key includes the retailer id, so every overlay row has its
                        // own distinct callback key within one evaluation.
                        recipeRetailerRenderModel(
                            availability = availability,
                            showDropdown = false,
                            onClick = context.callback(
                                "retailer-selection-onclick-${retailer.id}",
                                object : Transition<Input, State, Unit> {
                                    override fun TransitionContext<Input, State>.toResult(payload: Unit): Transition.Result<State> {
                                        // The picked retailer is parsed with any cached token for
                                        // it. For example, returning to a retailer whose token
                                        // loaded earlier brings that token back from
                                        // inventoryTokenEventCache.
                                        val data = ICRecipeRetailerData.parseState(
                                            recipeType = input.recipeLaunchType,
                                            selectedRetailerId = retailer.id,
                                            selectedInventoryToken = state.inventoryTokenEventCache[retailer.id],
                                            retailers = state.retailers,
                                            availabilities = recipeAvailability.availability
                                        )
                                        // Selecting a retailer also closes the overlay in the same
                                        // transition.
                                        return transition(
                                            state.copy(
                                                retailerStateData = data,
                                                selectingRetailer = false
                                            )
                                        )
                                    }
                                }
                            )
                        )
                    },
                onClose = context.callback(
                    object : Transition<Input, State, Unit> {
                        override fun TransitionContext<Input, State>.toResult(payload: Unit): Transition.Result<State> {
                            // Closing only hides the overlay and keeps the current selection.
                            return transition(
                                state.copy(selectingRetailer = false)
                            )
                        }
                    }
                )
            )

        // No spinner appears when no recipe retailers exist or the recipe is not retailer
        // agnostic.
        val retailerSpinnerRenderModel: ICRecipeRetailerSpinnerRenderModel? =
            if (state.retailerStateData == ICRecipeRetailerData.NoRecipeRetailersAvailable
                || !input.recipeLaunchType.isRetailerAgnostic
            ) null
            else {
                // This uses the same lookup as the page row: the selected retailer's entry in the
                // loaded availability.
                val availability = state.recipeAvailability
                    ?.availability
                    ?.firstOrNull { state.retailerStateData.optRetailerId() == it.retailer.id }

                // Loading is shown until that entry exists, for example while availability is
                // still in flight.
                if (availability == null) ICRecipeRetailerSpinnerRenderModel.Loading
                else ICRecipeRetailerSpinnerRenderModel(
                    retailerName = availability.retailer.name,
                    retailerIconUrl = availability.retailer.logoImage.url,
                    isClickable = state.recipeAvailability?.hasMultipleRetailers == true,
                    onClick = context.callback(
                        "retailer-footer-onclick",
                        object : Transition<Input, State, Unit> {
                            // Unlike the page row, this reads hasMultipleRetailers from the state
                            // at click time.
                            override fun TransitionContext<Input, State>.toResult(payload: Unit): Transition.Result<State> {
                                val multipleRetailers =
                                    state.recipeAvailability?.hasMultipleRetailers == true

                                return if (!multipleRetailers) none()
                                else transition(state.copy(selectingRetailer = true))
                            }
                        }
                    )
                )
            }

        // error is exposed so the page can show it and retry the failed request.
        return Evaluation(
            renderModel = Output(
                retailerStateData = retailerStateData,
                retailerSectionRows = retailerSectionRows,
                retailerSpinnerRenderModel = retailerSpinnerRenderModel,
                retailerSelectionOverlayRenderModel = retailerSelectionOverlayRenderModel,
                error = state.error
            ),
            updates = context.updates {
                // Fetch list of retailers when we're in a state where this view is shown
                // but we don't know what the retailer is yet
                retailersEvents?.let { observable ->
                    onEvent(RxStream.fromObservable { observable }) { event ->
                        when (val lce = event.asLceType()) {
                            is Type.Loading.UnitType -> transition(state.copy(error = null))
                            is Type.Content -> {
                                // The current selection and its cached token are kept and combined
                                // with the fresh list and any availability already loaded.
                                val inputRetailerId = state.retailerStateData.optRetailerId()
                                transition(
                                    state.copy(
                                        retailerStateData = ICRecipeRetailerData.parseState(
                                            recipeType = input.recipeLaunchType,
                                            selectedRetailerId = inputRetailerId,
                                            selectedInventoryToken = state.inventoryTokenEventCache[inputRetailerId],
                                            retailers = lce.value,
                                            availabilities = state.recipeAvailability?.availability
                                        ),
                                        retailers = lce.value
                                    )
                                )
                            }
                            is Type.Error -> {
                                // Kept until the retry starts the request again; the page shows it with its retry
                                transition(state.copy(error = lce.value))
                            }
                            else -> throw IllegalStateException("this should not happen: $lce")
                        }
                    }
                }

                // Fetch inventory token for our given retailer
                tokenEvents?.let { observable ->
                    onEvent(RxStream.fromObservable { observable }) { event ->
                        when (val lce = event.asLceType()) {
                            is Type.Loading.UnitType -> none()
                            is Type.Content -> {
                                // The response is compared with the retailerId captured when the
                                // stream was built. If the user picked retailer B while A's token
                                // was loading, the selection stays on B and only A's entry is
                                // added to the cache.
                                val loadedToken = lce.value
                                val newState = state.copy(
                                    retailerStateData = if (loadedToken.retailerId != retailerId) state.retailerStateData else {
                                        ICRecipeRetailerData.parseState(
                                            recipeType = input.recipeLaunchType,
                                            selectedRetailerId = loadedToken.retailerId,
                                            selectedInventoryToken = loadedToken.token,
                                            retailers = state.retailers,
                                            availabilities = state.recipeAvailability?.availability
                                        )
                                    },
                                    inventoryTokenEventCache = state.inventoryTokenEventCache.toMutableMap().apply {
                                        // An existing token for the same retailer id is
                                        // overwritten.
                                        put(loadedToken.retailerId, loadedToken.token)
                                    }
                                )
                                transition(newState)
                            }
                            is Type.Error -> {
                                // TODO Handle error case
                                none()
                            }
                            else -> throw IllegalStateException("this should not happen: $lce")
                        }
                    }
                }

                // Fetch recipe availability for the loaded retailers
                availabilityEvents?.let { observable ->
                    onEvent(RxStream.fromObservable { observable }) { event ->
                        when (val lce = event.asLceType()) {
                            is Type.Loading.UnitType -> transition(state.copy(error = null))
                            is Type.Content -> {
                                // Like the list handler, this keeps the current selection and its
                                // cached token but uses the fresh availability entries.
                                val inputRetailerId = state.retailerStateData.optRetailerId()
                                transition(
                                    state.copy(
                                        retailerStateData = ICRecipeRetailerData.parseState(
                                            recipeType = input.recipeLaunchType,
                                            selectedRetailerId = inputRetailerId,
                                            selectedInventoryToken = state.inventoryTokenEventCache[inputRetailerId],
                                            retailers = state.retailers,
                                            availabilities = lce.value.availability
                                        ),
                                        recipeAvailability = lce.value
                                    )
                                )
                            }
                            is Type.Error -> {
                                // Kept until the retry starts the request again; the page shows it with its retry
                                transition(state.copy(error = lce.value))
                            }
                            else -> throw IllegalStateException("this should not happen: $lce")
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds one retailer row for both the page and the overlay. The missing-ingredients text is
     * shown only for non-video recipes with a positive count: a count of 2 shows
     * missingIngredientsLabel, while 0 gives null.
     */
    fun Snapshot<Input, *>.recipeRetailerRenderModel(
        availability: ICAvailability,
        showDropdown: Boolean,
        onClick: () -> Unit
    ): ICRecipeRetailerRenderModel {

        // Video recipes never show the missing-ingredients text, even when the count is positive.
        val showMissingIngredients = !input.recipeLaunchType.isVideoRecipe
        val retailer = availability.retailer

        return ICRecipeRetailerRenderModel(
            retailerName = retailer.name,
            retailerIconUrl = retailer.logoImage.url,
            deliveryEta = retailer.deliveryEta,
            availabilityText = if (availability.countMissingIngredients > 0 && showMissingIngredients) {
                availability.missingIngredientsLabel
            } else null,
            showChangeText = showDropdown,
            onClick = onClick
        )
    }

    /**
     * Keeps only recipeEnabled retailers, with the most recent lastOrderedAt first.
     */
    private fun sortRecipeEnabledRetailers(retailers: List<ICRecipeRetailer>): List<ICRecipeRetailer> {
        return retailers.filter { it.recipeEnabled }
            .sortedByDescending { it.lastOrderedAt }
    }
}
