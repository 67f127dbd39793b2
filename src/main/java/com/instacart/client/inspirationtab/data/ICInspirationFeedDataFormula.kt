/*
 * Pages a recipe inspiration feed from the repo, 48 items per request, and exposes the accumulated
 * items with a loadMore callback. The loadingFeed flag in State drives the flow: while it is true,
 * evaluate runs a fetch at currentOffset. Each content response appends its page (or replaces the
 * list during a refresh), advances the offset and clears the flag. Calling loadMore sets the flag
 * again, which starts the next page. A null response or an error marks the end so that no further
 * pages are requested. Each newly loaded item is also reported through onItemLoad with its feed
 * position.
 */
package com.instacart.client.inspirationtab.data

import com.instacart.client.core.func.noOp
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.page.analytics.ICElement
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrEmpty
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class ICInspirationFeedDataFormula(
    private val repo: ICInspirationFeedRepo
) : Formula<ICInspirationFeedDataFormula.Input, ICInspirationFeedDataFormula.State, ICInspirationFeedDataFormula.Output>() {

    data class Input(
        val cacheKey: String,
        val sessionId: String,
        val onItemLoad: (LoadEvent) -> Unit
    )

    data class LoadEvent(
        val item: ICElement<ICInspirationRecipe>,
        val feedIndex: Int
    )

    /**
     * currentOffset is the offset of the next page to request. loadingFeed is both the visible
     * loading flag and the trigger for the fetch stream.
     */
    data class State(
        val refreshingFeed: Boolean,
        val currentOffset: Int,
        val loadingFeed: Boolean,
        val hasReachedEnd: Boolean,
        val loadedContent: List<ICElement<ICInspirationRecipe>>,
        val previousResponse: ICInspirationFeedResponse?
    )

    data class Output(
        val fetchedContent: List<ICElement<ICInspirationRecipe>>,
        val isLoadingMore: Boolean,
        val isRefreshingFeed: Boolean,
        val loadMore: () -> Unit,
        val previousResponse: ICInspirationFeedResponse?
    )

    override fun initialState(input: Input): State {
        return State(
            refreshingFeed = false,
            currentOffset = 0,
            loadingFeed = true,
            hasReachedEnd = false,
            loadedContent = emptyList(),
            previousResponse = null
        )
    }

    /**
     * Only a sessionId change restarts paging, and a cacheKey change alone keeps the state.
     * loadedContent is kept here, so old items stay visible until the first new page replaces
     * them.
     */
    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        return if (oldInput.sessionId != input.sessionId) {
            state.copy(refreshingFeed = true, currentOffset = 0, loadingFeed = true)
        } else {
            state
        }
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        return Evaluation(
            output = Output(
                fetchedContent = state.loadedContent,
                isRefreshingFeed = state.refreshingFeed,
                isLoadingMore = state.loadingFeed,
                previousResponse = state.previousResponse,
                loadMore = if (state.loadingFeed || state.hasReachedEnd) {
                    noOp()
                } else {
                    // Setting loadingFeed makes the next evaluate declare the fetch stream with
                    // the current offset.
                    context.callback {
                        transition(state.copy(loadingFeed = true))
                    }
                }
            ),
            updates = context.updates {
                // The stream is declared only while loadingFeed is true. Clearing the flag in a
                // transition removes the stream, and setting it again starts a new fetch.
                if (state.loadingFeed) {
                    RxStream.fromObservable {
                        repo.fetchInspirationFeed(
                            cacheKey = input.cacheKey,
                            sessionId = input.sessionId,
                            offset = state.currentOffset,
                            limit = 48
                        )
                    }.onEvent { event ->
                        onFeedLoadEvent(event)
                    }
                }
            }
        )
    }

    private fun TransitionContext<Input, State>.onFeedLoadEvent(
        event: UCE<ICInspirationFeedResponse?, ICRetryableException>
    ): Transition.Result<State> {
        // Loading events leave the state unchanged.
        return when (val type = event.asLceType()) {
            is Type.Loading.UnitType -> none()
            is Type.Content -> {
                val response = type.value
                if (response == null) {
                    // hit end of feed
                    onTerminalResponse()
                } else {
                    // During a refresh the new page replaces the old list instead of being
                    // appended to it.
                    val newContent = if (state.refreshingFeed) {
                        response.feed
                    } else {
                        state.loadedContent + response.feed
                    }

                    // The offset advances by the fixed page size whatever the page length, e.g. 0
                    // to 48 to 96. A non-empty contentErrorMessage ends paging while still showing
                    // this page.
                    transition(
                        state.copy(
                            refreshingFeed = false,
                            currentOffset = state.currentOffset + 48,
                            loadingFeed = false,
                            hasReachedEnd = response.contentErrorMessage.isNotNullOrEmpty(),
                            loadedContent = newContent,
                            previousResponse = response
                        )
                    ) {
                        // Feed positions are 1-based and follow the items loaded before this page
                        val currentLoadedItemsSize = if (state.refreshingFeed) 0 else state.loadedContent.size
                        // With 48 items already loaded, the first item of this page is reported at
                        // position 49. After a refresh it is reported at position 1.
                        response.feed.forEachIndexed { index, element ->
                            input.onItemLoad.invoke(LoadEvent(element, index + currentLoadedItemsSize + 1))
                        }
                    }
                }
            }
            is Type.Error -> onTerminalResponse()
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }

    /**
     * Stops loading and blocks further loadMore calls. The content loaded so far stays in place.
     */
    private fun TransitionContext<Input, State>.onTerminalResponse(): Transition.Result<State> {
        return transition(state.copy(
            loadingFeed = false,
            hasReachedEnd = true
        ))
    }
}
