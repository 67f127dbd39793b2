/*
 * Builds the inspiration feed screen's rows from the child data formula and exposes callbacks for
 * paging, refresh and scrolling. Each evaluation runs the child with the cache key, the current
 * session id and a load listener. Every fetched element then becomes a trackable row whose click
 * and display listeners are keyed by its elementLoadId. State holds the session id, which every
 * analytics call reads, and a one-shot scroll-tracking flag. Refresh swaps the session id and
 * re-arms that flag.
 */
package com.instacart.client.inspirationtab.feed

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.func.noOp
import com.instacart.client.core.randomUUID
import com.instacart.client.inspirationtab.adapter.ICImageRecipeLockup
import com.instacart.client.inspirationtab.adapter.ICInspirationImageTileRenderModel
import com.instacart.client.inspirationtab.analytics.ICInspirationAnalytics
import com.instacart.client.inspirationtab.data.ICInspirationFeedDataFormula
import com.instacart.client.inspirationtab.data.ICInspirationRecipe
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.client.ui.delegates.ICLoadingRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot

class ICInspirationFeedFormula(
    private val feedDataFormula: ICInspirationFeedDataFormula,
    internal val analytics: ICInspirationAnalytics
) : Formula<ICInspirationFeedFormula.Input, ICInspirationFeedFormula.State, ICInspirationFeedFormula.Output>() {

    /**
     * Sent through Input.onDetailsNavigationEvent when a tile is clicked. It carries the recipe id
     * and the element's load id, with source defaulting to the feed.
     */
    data class DetailsNavigationEvent(
        val recipeId: ICRecipeId,
        val elementLoadId: String,
        val source: String = "inspiration_feed"
    )

    data class Input(
        val cacheKey: String,
        val pageViewId: String,
        val initialSessionId: String,
        val onDetailsNavigationEvent: (DetailsNavigationEvent) -> Unit
    )

    /**
     * sessionId starts as Input.initialSessionId and only changes on refresh. trackScroll stays
     * true until the first tracked scroll of a session.
     */
    data class State(
        val sessionId: String,
        val trackScroll: Boolean
    )

    data class Output(
        val rows: List<Any>,
        val isRefreshingFeed: Boolean,
        val loadMore: () -> Unit,
        val refreshFeed: () -> Unit,
        val onScroll: () -> Unit
    )

    override fun initialState(input: Input) = State(sessionId = input.initialSessionId, trackScroll = true)

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        val recipeFeed = context.child(
            formula = feedDataFormula,
            input = ICInspirationFeedDataFormula.Input(input.cacheKey, state.sessionId, onItemLoad())
        )

        /**
         * Placeholders appear only when nothing has been fetched yet and a load is in progress.
         * Empty content with no load in progress yields an empty row list.
         */
        val feedModels = if (recipeFeed.fetchedContent.isEmpty() && recipeFeed.isLoadingMore) {
            // SHIMMER DUMMY DATA ITEMS
            val shimmerTiles = List(6) { index ->
                val recipe = when {
                    // Of the six placeholders, only the third (index 2) is a video lockup; indexes
                    // 0, 1, 3, 4 and 5 are image lockups.
                    index == 2 -> ICRecipeCardSpec.VideoCardLockup
                    else -> ICImageRecipeLockup
                }
                recipe
            }
            shimmerTiles
        } else {
            val newModels = recipeFeed.fetchedContent.map { response ->
                context.key(response.elementLoadId) {
                    val displayListener = onDisplay(response)
                    val onClick = onItemClicked(response)
                    // The same display listener fills both listener arguments, so either one
                    // records a display event for this element.
                    ICTrackableRow(
                        when (val recipe = response.data) {
                            is ICInspirationRecipe.ImageRecipe -> {
                                ICInspirationImageTileRenderModel(recipe, onClick)
                            }
                            is ICInspirationRecipe.VideoRecipe -> {
                                ICRecipeCardSpec.VideoCard(
                                    recipe.title,
                                    recipe.videoThumbUrl,
                                    recipe.videoPreviewUrl,
                                    recipe.id.value,
                                    recipe.favorited,
                                    onClick,
                                    null
                                )
                            }
                        },
                        displayListener,
                        displayListener
                    )
                }
            }

            // While another page loads, a single loading row is appended after the fetched rows,
            // e.g. 20 fetched elements give 21 rows.
            if (recipeFeed.isLoadingMore) newModels + ICLoadingRenderModel("loading") else newModels
        }

        /**
         * Taken from the last response. When it is null, onScroll is a no-op and no scroll event
         * can be sent.
         */
        val heading = recipeFeed.previousResponse?.scrollTrackingEventName
        val outputs = Output(
            rows = feedModels,
            isRefreshingFeed = recipeFeed.isRefreshingFeed,
            loadMore = recipeFeed.loadMore,
            refreshFeed = context.callback {
                // A refresh starts a new session and re-enables scroll tracking
                val newSessionId = randomUUID()
                // The new sessionId is part of the child input; the data formula sees it change on
                // the next evaluation and reloads from the first page.
                transition(state.copy(sessionId = newSessionId, trackScroll = true))
            },
            onScroll = if (state.trackScroll && heading != null) {
                // The transition clears trackScroll, so the next evaluation hands out noOp. The
                // scroll event is therefore sent at most once per session, until a refresh sets
                // the flag again.
                context.callback {
                    // Scroll is tracked only once per session
                    transition(state.copy(trackScroll = false)) {
                        // Runs as the transition's effect. It reads the snapshot this callback was
                        // built from, so the heading and session id are those that were current
                        // when scrolling began.
                        analytics.trackScroll(input.pageViewId, state.sessionId, heading)
                    }
                }
            } else noOp()
        )

        return Evaluation(
            output = outputs
        )
    }

    /**
     * Passed into the child's input and called per loaded item. It reports the item with its
     * position in the feed (feedIndex).
     */
    private fun Snapshot<Input, State>.onItemLoad(): Listener<ICInspirationFeedDataFormula.LoadEvent> =
        context.eventCallback { event ->
            transition {
                // Load, display and click events all carry the current sessionId, so a refresh
                // groups later events under the new session.
                // Items without a load event name are not tracked.
                event.item.data.loadTrackingEventName?.let { eventName ->
                    analytics.trackItemLoad(input.pageViewId, state.sessionId, eventName, event.item, event.feedIndex)
                }
            }
        }

    /**
     * The incoming tracking information is ignored; the event is built from the element captured
     * when the row was created.
     */
    private fun Snapshot<Input, State>.onDisplay(item: ICElement<ICInspirationRecipe>): Listener<ICTrackableInformation> =
        context.eventCallback { _: ICTrackableInformation ->
            transition {
                item.data.displayTrackingEventName?.let { eventName ->
                    analytics.trackItemDisplay(input.pageViewId, state.sessionId, eventName, item)
                }
            }
        }

    /**
     * Engagement is tracked only when the recipe defines a click event.
     */
    private fun Snapshot<Input, State>.onItemClicked(item: ICElement<ICInspirationRecipe>): () -> Unit =
        context.callback {
            transition {
                item.data.engagementClickDetailsTrackingEvent?.let { event ->
                    analytics.trackEngagement(input.pageViewId, state.sessionId, event, item)
                }
                // Navigation happens on every click, whether or not an engagement event was
                // tracked.
                input.onDetailsNavigationEvent(DetailsNavigationEvent(item.data.id, item.elementLoadId))
            }
        }
}
