/*
 * Builds the screen rows for the related recipe carousels of a recipe page and reports their
 * analytics. While an inventory token is present and nothing has loaded, the updates block fetches
 * related recipe sets from the repo and stores them under fresh random ids. Evaluation then turns
 * each stored set into the rows of a child carousel formula, with a spacer between carousels. Card
 * events from each child, and section visibility, are forwarded to the input's analytics together
 * with the carousel's rank. A change of inventory token resets the state to null, which starts a
 * new fetch.
 */
package com.instacart.client.recipes.recipedetails.related

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.recipes.ICRecipeCardCarouselFormula
import com.instacart.client.recipes.ICRecipeCardCarouselFormula.AnalyticsType
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.model.ICRecipeCardList
import com.instacart.client.recipes.model.ICRelatedRecipeSet
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.recipes.recipedetails.analytics.ICRelatedRecipesAnalytics
import com.instacart.client.recipes.recipedetails.retailer.ICRecipeRetailerData
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselRenderModel
import com.instacart.client.core.randomUUID
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import io.reactivex.rxjava3.internal.operators.single.SingleJust

class ICRelatedRecipesFormula(
    private val recipeCardsRepo: ICRecipeCardsRepo,
    private val recipeCardCarouselFormula: ICRecipeCardCarouselFormula
) : Formula<ICRelatedRecipesFormula.Input, ICRelatedRecipesFormula.State, List<Any>>() {

    /**
     * Only cacheKey, recipeId and the inventory token reach the repo; pageType, pageId and
     * isRetailerAgnostic are used only when launching recipe details.
     */
    data class Input(
        val cacheKey: String,
        val recipeId: ICRecipeId,
        val retailerData: ICRecipeRetailerData,
        val isRetailerAgnostic: Boolean,
        val pageId: String,
        val pageType: String = "recipe_detail",
        val onShowRecipeDetails: (ICRecipeLaunchType.InternallyLaunched) -> Unit,
        val analytics: ICRelatedRecipesAnalytics
    )

    /**
     * Null means not yet loaded, reset, or failed to load. Each key is a random UUID assigned at
     * load time and serves as that section's set element load id in analytics.
     */
    data class State(
        val relatedRecipeSets: Map<String, ICRelatedRecipeSet>?,
    )

    override fun initialState(input: Input): State {
        /**
         * Starting at null lets the updates block request the sets on the first evaluation.
         */
        return State(relatedRecipeSets = null)
    }

    override fun key(input: Input): Any? {
        // Keys the formula instance to the inventory token, the same value that onInputChanged
        // watches.
        return input.retailerData.optInventoryToken()
    }

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        // Only a token change drops the loaded sets; changes to callbacks, analytics or page ids
        // keep the current sets.
        return if (oldInput.retailerData.optInventoryToken() != input.retailerData.optInventoryToken()) {
            State(null)
        } else {
            state
        }
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<List<Any>> {
        // Counts carousels as flatMap walks the map in insertion order, which associateBy keeps
        // equal to the order the repo returned.
        var index = 0
        return Evaluation(
            state.relatedRecipeSets?.flatMap { (sectionId, relatedRecipeSet) ->
                // Rank of this carousel, fixed before the counter moves on to the next section
                val carouselRank = index
                // Capacity is the size of the stored set, while onSectionLoaded reports the size
                // of the card list the child hands back.
                val sectionCount = relatedRecipeSet.recipes.size
                val scopeKey = "${input.retailerData}-related_recipes_carousel-${relatedRecipeSet.titleString}"
                // Scopes listener keys so the fixed callback keys below stay distinct per
                // carousel; endScope must run before the next section enters its own scope.
                context.listeners.enterScope(scopeKey)
                // The cards are passed as an already completed Single, so the child shows the
                // stored set without fetching it again.
                val carouselRows: List<Any> = context.child(
                    formula = recipeCardCarouselFormula,
                    input = ICRecipeCardCarouselFormula.Input(
                        id = "carousel-$scopeKey",
                        sectionHeader = ICRecipeCardCarouselFormula.SectionHeader.TitleOnly(
                            title = relatedRecipeSet.titleString
                        ),
                        recipeCardsOperation = SingleJust(
                            ICRecipeCardCarouselFormula.RecipeCardsOperationOutput(
                                recipeCardsList = ICRecipeCardList(
                                    cards = relatedRecipeSet.recipes,
                                    elementLoadId = sectionId,
                                ),
                                sectionHeaderUpdate = null
                            )
                        ),
                        onAnalyticsEvent = context.eventCallback { event: ICRecipeCardCarouselFormula.AnalyticsEvent ->
                            transition(
                                effects = {
                                    val relatedRecipesAnalytics = input.analytics
                                    val elementId = relatedRecipeSet.relationshipId ?: ""
                                    when (event.type) {
                                        // Load is the only event that also carries the set id, the
                                        // relationship id and the section capacity.
                                        AnalyticsType.Load -> {
                                            relatedRecipesAnalytics.onCardLoaded(
                                                recipeCardData = event.data,
                                                elementLoadId = event.elementLoadId.orEmpty(),
                                                setElementLoadId = sectionId,
                                                relationshipId = elementId,
                                                inSectionRank = event.inSectionRank,
                                                sectionCapacity = sectionCount,
                                                sectionIndexOffset = carouselRank
                                            )
                                        }
                                        // Viewable and first pixel both report the card as
                                        // displayed, with the same arguments.
                                        AnalyticsType.Viewable, AnalyticsType.FirstPixel -> {
                                            relatedRecipesAnalytics.onCardDisplayed(
                                                recipeCardData = event.data,
                                                elementLoadId = event.elementLoadId.orEmpty(),
                                                inSectionRank = event.inSectionRank,
                                                sectionIndexOffset = carouselRank
                                            )
                                        }
                                        AnalyticsType.Click -> {
                                            relatedRecipesAnalytics.onCardClicked(
                                                recipeCardData = event.data,
                                                elementLoadId = event.elementLoadId.orEmpty(),
                                                inSectionRank = event.inSectionRank,
                                                sectionIndexOffset = carouselRank
                                            )
                                        }
                                        else -> Unit
                                    }
                                }
                            )
                        },
                        onRecipeDataLoaded = context.eventCallback { cardList: ICRecipeCardList ->
                            transition(
                                effects = {
                                    val cardSize = cardList.cards.size
                                    val minCardSize = 3
                                    if (cardSize >= minCardSize) {
                                        // Sections with fewer than three cards are not reported,
                                        // matching minCardCount = 3 given to the child; for
                                        // example a list of 2 cards sends nothing, one of 3 does.
                                        input.analytics.onSectionLoaded(
                                            sectionCapacity = cardSize,
                                            sectionIndexOffset = carouselRank,
                                            elementLoadId = sectionId,
                                            relationshipId = relatedRecipeSet.relationshipId,
                                        )
                                    }
                                }
                            )
                        },
                        onEvent = { event: ICRecipeCardCarouselFormula.Event ->
                            when (event) {
                                is ICRecipeCardCarouselFormula.Event.NavigateToRecipeDetails -> {
                                    // Forwards the child's element load id so the launched page
                                    // knows which card opened it.
                                    input.showRecipeDetails(event.recipeId, event.elementLoadId)
                                }
                                // The header is title only, so its action has nothing to do here.
                                ICRecipeCardCarouselFormula.Event.HeaderActionClick -> {
                                    // no-op
                                }
                            }
                        },
                        minCardCount = 3
                    )
                ).rows

                val rows = buildList {
                    // A 16 dp transparent spacer goes before every carousel except the first; with
                    // three sets, spacers come before the second and third.
                    if (index > 0) {
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                height = Dimension.Dp(16),
                                color = R.color.ic__transparent
                            )
                        )
                    }
                    for (modelOrSpace in carouselRows) {
                        // Only carousel render models are wrapped; any other row from the child
                        // passes through unchanged.
                        val item = when (modelOrSpace) {
                            is ICImageRecipeCarouselRenderModel -> {
                                // Wrapping adds section-level tracking on top of the child's
                                // per-card events; first pixel and viewable both report the whole
                                // section as displayed.
                                ICTrackableRow(
                                    type = modelOrSpace,
                                    onFirstPixel = context.eventCallback<ICTrackableInformation>("section-first-pixel") {
                                        // The callback key is the same for every carousel and is
                                        // kept distinct only by the scope entered above.
                                        transition(
                                            effects = {
                                                input.analytics.onSectionDisplayed(
                                                    sectionCapacity = sectionCount,
                                                    elementLoadId = sectionId,
                                                )
                                            }
                                        )
                                    },
                                    onViewable = context.eventCallback<ICTrackableInformation>("section-viewable") {
                                        transition(
                                            effects = {
                                                input.analytics.onSectionDisplayed(
                                                    sectionCapacity = sectionCount,
                                                    elementLoadId = sectionId,
                                                )
                                            }
                                        )
                                    },
                                )
                            }
                            else -> modelOrSpace
                        }
                        add(item)
                    }
                }
                // Incremented after the rows are built, so this section keeps its rank and the
                // next one both gets a spacer and sees a rank one higher.
                index++
                context.listeners.endScope()
                // A labeled return is needed because a bare return inside the lambda would leave
                // evaluate itself.
                return@flatMap rows
            } ?: emptyList(),
            updates = context.updates {
                // Read each evaluation, so a token that arrives later still starts the fetch.
                val carouselToken = input.retailerData.optInventoryToken()
                // Once content is stored the condition turns false and the stream stops running; a
                // token change that resets state to null makes it true again.
                if (carouselToken != null && state.relatedRecipeSets == null) {
                    onEvent(
                        stream = RxStream.fromObservable {
                            // Wraps the repo call so its progress arrives as loading, content or
                            // error values, which the transition below sorts.
                            ICLceUtils.retryableSingle {
                                recipeCardsRepo.relatedRecipeSets(
                                    cacheKey = input.cacheKey,
                                    recipeId = input.recipeId,
                                    retailerInventoryToken = carouselToken,
                                    limit = 30
                                )
                            }
                        },
                        transition = {
                            it.asLceType().let { type ->
                                when (type) {
                                    is Type.Loading.UnitType -> none()
                                    is Type.Content -> {
                                        // Each set gets a new UUID on every load, so reloading
                                        // after a token change gives new section ids.
                                        transition(
                                            state.copy(
                                                relatedRecipeSets = type.value.associateBy { randomUUID() }
                                            )
                                        )
                                    }
                                    is Type.Error -> {
                                        // A failure leaves the state null, so no carousels are
                                        // shown.
                                        none()
                                    }
                                    else -> throw IllegalStateException("this should not happen: $type")
                                }
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * Launches recipe details only when both retailer id and inventory token are known; otherwise
     * the click does nothing.
     */
    private fun Input.showRecipeDetails(recipeId: ICRecipeId, elementLoadId: String) {
        val retailerId = retailerData.optRetailerId()
        val inventoryToken = retailerData.optInventoryToken()
        // Either value missing skips the callback entirely, with no fallback launch.
        if (retailerId != null && inventoryToken != null) {
            onShowRecipeDetails(
                ICRecipeLaunchType.InternallyLaunched(
                    recipeId,
                    retailerId,
                    inventoryToken,
                    isRetailerAgnostic,
                    pageType,
                    pageId,
                    elementLoadId,
                    null
                )
            )
        }
    }
}
