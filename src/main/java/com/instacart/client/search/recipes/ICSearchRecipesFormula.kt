/*
 * Turns a list of recipe ids into render models for search results: a recipe carousel, wrapped in
 * dividers and an optional section header once at least one card exists. Each evaluation reads the
 * loaded cards from state and builds one card spec per recipe, with click, favorite and viewport
 * callbacks keyed by recipe id. It also registers two event streams: the repo stream, which writes
 * load results into state, and a termination listener. State holds the load result and a flag that
 * any favorite toggle sets; the flag is read only at termination, to notify the favorite event bus
 * once.
 */
package com.instacart.client.search.recipes

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.core.randomUUID
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselRenderModel
import com.instacart.client.recipes.ui.cards.ICImageRecipeCarouselSpec
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.client.search.ICSearchIds
import com.instacart.client.search.SearchResultLayoutQuery
import com.instacart.client.search.analytics.ICSearchAnalytics
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.TerminateEventStream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

/**
 * Renders recipes search result items:
 * - carousel of recipes
 * - header
 */
class ICSearchRecipesFormula(
    val repo: ICRecipeCardsRepo,
    val recipeFavoriteUseCase: ICRecipeFavoriteUseCase,
    val recipeEventBus: ICRecipeFavoriteEventBus,
    val analytics: ICSearchAnalytics
) : Formula<ICSearchRecipesFormula.Input, ICSearchRecipesFormula.State, List<Any>>() {

    /**
     * cacheKey and ids go only to the repo query. searchIds and layout are attached to every
     * analytics call, and onRecipeClicked runs after engagement tracking.
     */
    data class Input(
        val cacheKey: String,
        val searchIds: ICSearchIds,
        val layout: SearchResultLayoutQuery.ViewLayout,
        val recipesHeader: String,
        val ids: List<String>,
        val onRecipeClicked: (ICSearchRecipeCardData) -> Unit,
    )

    /**
     * results starts as Loading. favoritismChanged starts false, and no shown transition sets it
     * back to false, so the first toggle keeps it true for the rest of the formula's life.
     */
    data class State(
        val results: UCT<List<ICSearchRecipeCardData>> = Type.Loading.UnitType,
        val favoritismChanged: Boolean = false,
    )

    /**
     * The input is ignored here, so every instance starts loading with no favorite changes until
     * the stream emits.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<List<Any>> {
        val models = mutableListOf<Any>()
        /**
         * Without content the model list stays empty, so nothing is rendered, while the stream
         * callbacks below are still registered.
         */
        val recipeData = state.results.contentOrNull()
        if (recipeData != null) {
            // Cards keep the order of the loaded list. Every callback key includes the recipe id,
            // so each card's callbacks stay distinct from the others in the same evaluation.
            val recipes = recipeData.map { data ->
                val card = ICRecipeCardSpec.ImageCard(
                    title = data.data.name,
                    imageUrl = data.data.primaryImageUrl.orEmpty(),
                    id = data.data.id.value,
                    isFavorite = data.data.isFavorite,
                    publisherImageUrl = data.data.brandLogoImageUrl,
                    publisherName = data.data.recipeSourceBrand,
                    cookTime = data.data.totalTimeInMinutes,
                    onClick = context.callback("recipe-click-${data.data.id}") {
                        // A tap is tracked as a recipe engagement, then handed to the screen.
                        transition {
                            analytics.trackEngagementRecipe(input.searchIds, input.layout, data)
                            input.onRecipeClicked(data)
                        }
                    },
                    onFavoriteToggled = context.eventCallback("recipe-favorite-${data.data.id}") { _: Boolean ->
                        // Toggles the current favorite flag; the event value is not used.
                        val isFavorite = !data.data.isFavorite
                        // The new list copies recipeData and flips only the card with the toggled
                        // id. For example, with A(false) and B(true), toggling A gives A(true) and
                        // B(true). The use case is called after the state update, with the same
                        // new value. Because the callbacks are rebuilt from the updated state on
                        // the next evaluation, a second toggle flips the value back.
                        transition(
                            state = state.copy(
                                results = UCT.content(
                                    recipeData.map { c ->
                                        if (c.data.id == data.data.id) {
                                            // Matching is by recipe id, so any card sharing that
                                            // id is flipped too.
                                            c.copy(data = c.data.copy(isFavorite = isFavorite))
                                        } else {
                                            c
                                        }
                                    }
                                ),
                                favoritismChanged = true
                            ),
                            effects = { recipeFavoriteUseCase.updateRecipeFavoriteStatus(data.data.id, isFavorite) })
                    })
                // The first-pixel and viewable callbacks differ only in the viewport event type
                // they report. Both pass the trackable information through unchanged.
                val onFirstPixelInView = context.eventCallback("recipe-first-pixel-${data.data.id}") { info: ICTrackableInformation ->
                    transition {
                        analytics.trackDisplayRecipe(input.searchIds, input.layout, data, ICViewPortEvent.TYPE.FIRST_PIXEL, info)
                    }
                }
                val onViewable = context.eventCallback("recipe-viewable-${data.data.id}") { info: ICTrackableInformation ->
                    transition {
                        analytics.trackDisplayRecipe(input.searchIds, input.layout, data, ICViewPortEvent.TYPE.VIEWABLE, info)
                    }
                }
                // The card spec is passed first, then the viewable callback, then the first-pixel
                // callback, in the order the carousel spec takes them.
                ICImageRecipeCarouselSpec.RecipeCard(card, onViewable, onFirstPixelInView)
            }

            // The carousel model is added even when the list is empty, always under the same fixed
            // key.
            val carouselSpec = ICImageRecipeCarouselRenderModel("recipe-card-carousel", recipes)
            models.add(carouselSpec)

            // With at least one recipe, the final order is: start divider, header section (if the
            // text is non-empty), carousel, end divider. With an empty list, only the carousel is
            // emitted.
            if (recipes.isNotEmpty()) {
                val headerModels = mutableListOf<Any>()
                headerModels.add(ICDividerRenderModel.Section("div recipes start"))
                // An empty header string drops only the section. Both dividers are still added.
                if (input.recipesHeader.isNotEmpty()) {
                    headerModels.add(Section(
                        input.recipesHeader,
                        com.instacart.client.starmarket.R.style.ds_subtitle_large,
                        input.recipesHeader,
                        Section.Spacing.CLASSIC,
                        null
                    ))
                }
                // Inserting at index 0 puts the divider and header ahead of the carousel, which
                // was added first.
                models.addAll(0, headerModels)
                models.add(ICDividerRenderModel.Section("div related end"))
            }
        }

        return Evaluation(
            models,
            context.updates {
                onEvent(
                    object : RxStream<UCT<List<ICSearchRecipeCardData>>> {
                        // Because the key never changes, the stream keeps its first subscription.
                        // A later input with a new cacheKey or ids does not restart it by itself.
                        override fun key() = Unit
                        override fun observable(): Observable<UCT<List<ICSearchRecipeCardData>>> {
                            // Loading and error values pass through unchanged, and content cards
                            // are wrapped with their position. Any other type throws inside the
                            // map, which ends the stream with an error.
                            return repo.recipes(input.cacheKey, input.ids).toUCT().map { uct ->
                                when (val type = uct.asLceType()) {
                                    is Type.Loading.UnitType -> type
                                    is Type.Error.ThrowableType -> type
                                    is Type.Content -> {
                                        // Each emission gets fresh random UUIDs. For example,
                                        // cards [x, y] become (uuid1, 0, x) and (uuid2, 1, y), and
                                        // a re-emission of the same cards yields new UUIDs.
                                        Type.Content(
                                            type.value.cards.mapIndexed { index, card ->
                                                ICSearchRecipeCardData(randomUUID(), index, card)
                                            }
                                        )
                                    }
                                    else -> throw IllegalStateException("this should not happen: $type")
                                }
                            }
                        }
                    }
                ) { uct ->
                    transition(
                        state = state.copy(results = uct),
                        effects = {
                            // Loaded recipes are reported once per load; loading and errors send nothing.
                            uct.contentOrNull()?.let { analytics.trackLoadRecipes(input.searchIds, input.layout, it) }
                        }
                    )
                }

                // When the formula is torn down, the bus is notified once if any favorite was
                // toggled during its lifetime. Otherwise nothing is sent.
                onEvent(TerminateEventStream) {
                    if (state.favoritismChanged) {
                        transition { recipeEventBus.favoritismChanged() }
                    } else {
                        none()
                    }
                }
            }
        )
    }
}
