/*
 * Loads a list of recipe cards through the input's operation and turns it into render models for
 * an image carousel, which can have a section header above it. A retryable stream from
 * `input.recipeCardsOperation` drives `cardsEvent` from loading to content or error. Each content
 * emission also regenerates the per-card element load ids that analytics and navigation events
 * carry. Favorite toggles replace the matching card in the stored list and call the favorite use
 * case. The event bus is notified either on every toggle or, in `OnClose` mode, once at
 * termination when `favoriteChangeTracker` holds any net change.
 */
package com.instacart.client.recipes

import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.model.ICRecipeCardData
import com.instacart.client.recipes.ui.cards.asImageCardSpec
import com.instacart.client.recipes.model.ICRecipeCardList
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselRenderModel
import com.instacart.client.recipes.ui.cards.ICImageRecipeCarouselSpec
import com.instacart.client.starmarket.R as StarmarketR
import com.instacart.design.molecules.Section
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.TerminateEventStream
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.ICUuidGenerator
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class ICRecipeCardCarouselFormulaImpl(
    private val recipeFavoriteUseCase: ICRecipeFavoriteUseCase,
    private val recipeEventBus: ICRecipeFavoriteEventBus,
    private val idGenerator: ICUuidGenerator
) : Formula<ICRecipeCardCarouselFormula.Input, ICRecipeCardCarouselFormulaImpl.State, ICRecipeCardCarouselFormula.RenderModel>(), ICRecipeCardCarouselFormula {

    /**
     * `elementIdCache` maps each loaded recipe to a load id generated for that emission.
     * `favoriteChangeTracker` is true for a recipe whose favorite state has flipped an odd number
     * of times, and it is filled only in `OnClose` mode. `cardsEvent` is the current loading,
     * content or error state.
     */
    data class State(
        val elementIdCache: Map<ICRecipeId, String>,
        val favoriteChangeTracker: Map<ICRecipeId, Boolean>,
        val cardsEvent: UCE<ICRecipeCardCarouselFormula.RecipeCardsOperationOutput, ICRetryableException>
    )

    /**
     * Starting in loading makes the first evaluation show placeholder lockups before the stream
     * emits anything.
     */
    override fun initialState(input: ICRecipeCardCarouselFormula.Input): State {
        return State(
            elementIdCache = emptyMap(),
            favoriteChangeTracker = emptyMap(),
            cardsEvent = Type.Loading.UnitType
        )
    }

    /**
     * Keying on `input.id` means a new id yields a fresh formula instance with reset state.
     */
    override fun key(input: ICRecipeCardCarouselFormula.Input): Any = input.id

    override fun Snapshot<ICRecipeCardCarouselFormula.Input, State>.evaluate(): Evaluation<ICRecipeCardCarouselFormula.RenderModel> {
        val snapshot = this
        // `cardsEvent` is handled only as unit loading, content or error, and any other LCE type
        // throws.
        val renderModels = when (val cardsEvent = snapshot.state.cardsEvent.asLceType()) {
            is Type.Loading.UnitType -> {
                // Shows the input header plus `loadingCardCount` placeholder lockups. For example,
                // a count of 3 yields three `Lockup` items.
                buildList<Any> {
                    addAll(listOfNotNull(sectionTitle(snapshot, snapshot.input.sectionHeader)))
                    add(
                        ICImageRecipeCarouselRenderModel(
                            "${snapshot.input.id}-recipe-card-carousel",
                            List(snapshot.input.loadingCardCount) {
                                ICImageRecipeCarouselSpec.Lockup
                            }
                        )
                    )
                }
            }
            is Type.Content -> {
                val recipeCardsOutput = cardsEvent.value
                val recipeCardsList = recipeCardsOutput.recipeCardsList.cards
                // The stored list is already de-duplicated, so the minimum applies to distinct
                // recipes. With a minimum of 3 and only 2 distinct cards, nothing is rendered, not
                // even the header.
                if (recipeCardsList.size < snapshot.input.minCardCount) {
                    listOf()
                } else {
                    buildList<Any> {
                        // A header sent with the loaded output takes precedence over the header
                        // from the input.
                        addAll(listOfNotNull(sectionTitle(snapshot, recipeCardsOutput.sectionHeaderUpdate ?: snapshot.input.sectionHeader)))
                        add(
                            ICImageRecipeCarouselRenderModel(
                                "${snapshot.input.id}-recipe-card-carousel",
                                recipeCardsList.mapIndexed { index, spec ->
                                    snapshot.context.key("${snapshot.input.id}-${spec.id}") {
                                        ICImageRecipeCarouselSpec.RecipeCard(
                                            spec = spec.asImageCardSpec(
                                                onClick = snapshot.context.callback("${snapshot.input.id}-onClick-${spec.id}") {
                                                    transition {
                                                        input.onEvent(ICRecipeCardCarouselFormula.Event.NavigateToRecipeDetails(recipeId = spec.id, elementLoadId = state.elementIdCache[spec.id] ?: ""))
                                                        // The index is zero-based here, and
                                                        // `onAnalyticEvent` turns it into a one-based rank.
                                                        onAnalyticEvent(input, ICRecipeCardCarouselFormula.AnalyticsType.Click, spec, state.elementIdCache, index)
                                                    }
                                                },
                                                onFavoriteToggledEvent = snapshot.context.eventCallback("${snapshot.input.id}-favoriteToggle-${spec.id}") {
                                                    // The card captured at evaluation time is passed
                                                    // with its favorite flag inverted, so it carries the
                                                    // requested new status, while the state comes from
                                                    // event time.
                                                    onFavoriteStatusToggledResult(spec.copy(isFavorite = spec.isFavorite.not()), state)
                                                }
                                            ),
                                            onFirstPixel = snapshot.context.eventCallback {
                                                transition {
                                                    onAnalyticEvent(input, ICRecipeCardCarouselFormula.AnalyticsType.FirstPixel, spec, state.elementIdCache, index)
                                                }
                                            },
                                            onViewable = snapshot.context.eventCallback {
                                                transition {
                                                    onAnalyticEvent(input, ICRecipeCardCarouselFormula.AnalyticsType.Viewable, spec, state.elementIdCache, index)
                                                }
                                            })
                                    }
                                }
                            ))
                    }
                }
            }
            is Type.Error -> {
                listOf()
            }
            else -> throw IllegalStateException("this should not happen: $cardsEvent")
        }
        return Evaluation(
            ICRecipeCardCarouselFormula.RenderModel(renderModels),
            snapshot.context.updates {
                onEvent(
                    RxStream.fromObservable(key = input.id) {
                        // Retryable UCE stream built from the recipe cards single.
                        ICLceUtils.fromRetryableSingle { input.recipeCardsOperation }
                    }
                ) transition@{ event ->
                    return@transition when (val cardEvent = event.asLceType()) {
                        is Type.Loading.UnitType -> transition(state.copy(cardsEvent = event))
                        is Type.Content -> {
                            // Cards are de-duplicated by recipe id; each gets a fresh element load id.
                            val recipeList = cardEvent.value.recipeCardsList.cards.distinctBy { it.id }
                            val cachedCardIds = recipeList.associate { it.id to idGenerator.generateUuid() }
                            // State keeps the de-duplicated list, but the effect below reports the
                            // original, possibly duplicated, list through `onRecipeDataLoaded`.
                            val recipeCardListUpdate = cardEvent.value.withUpdatedCardList(recipeList)
                            transition(
                                state.copy(
                                    elementIdCache = cachedCardIds,
                                    cardsEvent = Type.Content(recipeCardListUpdate)
                                ),
                                Effects {
                                    input.onRecipeDataLoaded(cardEvent.value.recipeCardsList)
                                    // Load analytics fire only when the carousel will actually
                                    // render, which mirrors the `minCardCount` check in evaluate.
                                    // Ranks are passed through as index values.
                                    if (recipeList.size >= input.minCardCount) {
                                        recipeList.forEachIndexed { index, spec ->
                                            onAnalyticEvent(input, ICRecipeCardCarouselFormula.AnalyticsType.Load, spec, cachedCardIds, index)
                                        }
                                    }
                                }
                            )
                        }
                        is Type.Error -> transition(state.copy(cardsEvent = event))
                        else -> throw IllegalStateException("this should not happen: $cardEvent")
                    }
                }
                // In `OnClose` mode, favorite changes are batched into a single bus notification
                // when the formula terminates.
                if (input.favoritismChangeEventFrequency == ICRecipeCardCarouselFormula.FavoritismChangeEventFrequency.OnClose) {
                    onEvent(TerminateEventStream) { _ ->
                        if (state.favoriteChangeTracker.values.any { it }) {
                            transition {
                                recipeEventBus.favoritismChanged()
                            }
                        } else {
                            none()
                        }
                    }
                }
            }
        )
    }

    /**
     * The first step rebuilds `cardsEvent` so that the toggled card replaces its stored copy.
     * Loading and error states pass through unchanged. The second step updates the tracker and
     * schedules the use case call and any bus notification as effects.
     */
    private fun TransitionContext<ICRecipeCardCarouselFormula.Input, State>.onFavoriteStatusToggledResult(
        spec: ICRecipeCardData,
        state: State
    ): Transition.Result<State> {
        return state.cardsEvent.asLceType().let { cardsEventLceType ->
            when (cardsEventLceType) {
                is Type.Loading.UnitType -> cardsEventLceType
                is Type.Content -> Type.Content(cardsEventLceType.value.withUpdatedCardList(cardsEventLceType.value.recipeCardsList.cards.map {
                    if (it.id == spec.id) {
                        spec
                    } else {
                        it
                    }
                }))
                is Type.Error -> cardsEventLceType
                else -> throw IllegalStateException("this should not happen: $cardsEventLceType")
            }
        }.let { cardsEvent ->
            transition(
                state.copy(
                    favoriteChangeTracker = if (input.favoritismChangeEventFrequency == ICRecipeCardCarouselFormula.FavoritismChangeEventFrequency.OnClose) {
                        // A recipe absent from the tracker counts as false, so the first toggle
                        // stores true and a second toggle stores false.
                        state.favoriteChangeTracker.let { previousValues ->
                            val previousChange = previousValues[spec.id] ?: false
                            previousValues.toMutableMap().apply {
                                put(spec.id, previousChange.not())
                            }
                        }
                    } else {
                        state.favoriteChangeTracker
                    },
                    cardsEvent = cardsEvent
                ),
                Effects {
                    // `spec.isFavorite` is already the flipped value, so the use case receives the
                    // requested new status.
                    recipeFavoriteUseCase.updateRecipeFavoriteStatus(spec.id, spec.isFavorite)
                    // Outside `OnClose` mode, the bus is notified right after every toggle.
                    if (input.favoritismChangeEventFrequency != ICRecipeCardCarouselFormula.FavoritismChangeEventFrequency.OnClose) {
                        recipeEventBus.favoritismChanged()
                    }
                }
            )
        }
    }

    /**
     * Emits an analytics event only when the recipe has a cached load id and otherwise does
     * nothing. The rank is one-based, so index 0 becomes `inSectionRank` 1.
     */
    private fun onAnalyticEvent(
        input: ICRecipeCardCarouselFormula.Input,
        type: ICRecipeCardCarouselFormula.AnalyticsType,
        spec: ICRecipeCardData,
        elementIdCache: Map<ICRecipeId, String>,
        index: Int
    ) {
        (elementIdCache[spec.id])?.let {
            input.onAnalyticsEvent(
                ICRecipeCardCarouselFormula.AnalyticsEvent(
                    type = type,
                    elementLoadId = it,
                    data = spec,
                    inSectionRank = index + 1
                )
            )
        }
    }

    /**
     * Builds a new output that swaps only the cards. It carries over the list's `elementLoadId`,
     * `trackingProperties` and the `sectionHeaderUpdate`.
     */
    private fun ICRecipeCardCarouselFormula.RecipeCardsOperationOutput.withUpdatedCardList(newList: List<ICRecipeCardData>): ICRecipeCardCarouselFormula.RecipeCardsOperationOutput {
        return ICRecipeCardCarouselFormula.RecipeCardsOperationOutput(
            recipeCardsList = ICRecipeCardList(
                cards = newList,
                elementLoadId = recipeCardsList.elementLoadId,
                trackingProperties = recipeCardsList.trackingProperties
            ),
            sectionHeaderUpdate = sectionHeaderUpdate
        )
    }

    /**
     * Returns null for `None`, which callers drop with `listOfNotNull`, so no header row is added.
     */
    private fun sectionTitle(
        snapshot: Snapshot<ICRecipeCardCarouselFormula.Input, State>,
        header: ICRecipeCardCarouselFormula.SectionHeader
    ): Section? {
        return when (header) {
            ICRecipeCardCarouselFormula.SectionHeader.None -> null
            is ICRecipeCardCarouselFormula.SectionHeader.TitleAndAction -> {
                // The id pairs the title with null, unlike the title-only branch, which uses the
                // bare title. The action callback forwards `HeaderActionClick` to the input.
                Section(
                    id = header.title to null,
                    title = header.title,
                    titleTextStyle = StarmarketR.style.ds_subtitle_large,
                    spacing = Section.Spacing.VISION,
                    action = Section.Action.Loaded(
                        header.actionText,
                        snapshot.context.callback {
                            transition {
                                input.onEvent(ICRecipeCardCarouselFormula.Event.HeaderActionClick)
                            }
                        }
                    ),
                    subtitle = null,
                    subtitleTextStyle = StarmarketR.style.ds_body_small_1_secondary,
                )
            }
            is ICRecipeCardCarouselFormula.SectionHeader.TitleOnly -> {
                // The title-only header has no action or subtitle and uses classic spacing instead
                // of the vision spacing of the action variant.
                Section(
                    id = header.title,
                    title = header.title,
                    titleTextStyle = StarmarketR.style.ds_subtitle_large,
                    spacing = Section.Spacing.CLASSIC,
                )
            }
        }
    }
}
