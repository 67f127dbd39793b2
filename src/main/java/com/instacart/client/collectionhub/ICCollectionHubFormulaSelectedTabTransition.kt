/*
 * Handles a tab selection by looking up the hub's collection at the selected index. It stores that
 * collection, the index and a new scroll-to-top request id in state, then sends analytics as
 * effects. Load events are sent only on the initial load, view events on every selection, and
 * category click events only when the user made the choice. Each event is skipped when its
 * tracking event is absent. When no hub data is loaded, the selection is ignored.
 */
package com.instacart.client.collectionhub

import com.instacart.client.collectionhub.data.CollectionHubCollection
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICCollectionHubFormulaSelectedTabTransition(
    private val collectionHubData: ICCollectionHubData?,
    private val formula: ICCollectionHubFormula
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICTabSelected> {
    override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(
        selected: ICTabSelected
    ): Transition.Result<ICCollectionHubFormula.State> {
        val selectedTab = selected.selectedTabIndex
        return collectionHubData?.let { data ->
            val selectedTabCollection = data.collections.elements[selectedTab]
            // Each collection's data must be a CollectionHubCollection, because this cast throws
            // on any other type.
            val apiResponse = selectedTabCollection.data as CollectionHubCollection
            // Adding one to the request id, for example from 4 to 5, gives a fresh value on every
            // selection, even when the same tab is chosen again.
            transition(
                state.copy(
                    selectedTabIndex = selectedTab,
                    scrollToTopRequestId = state.scrollToTopRequestId + 1,
                    selectedCollection = selectedTabCollection
                ),
                effects = {
                    if (selected.initialLoad) {
                        // Load and view events carry only the event, the hub category and the page
                        // view id.
                        apiResponse.trackingEvents?.loadTrackingEvent?.let { tracking ->
                            val params = ICCollectionHubAnalytics.Params.Page(
                                event = tracking,
                                collectionHubCategory = input.key.collection,
                                pageViewId = state.pageViewId
                            )
                            formula.hubAnalytics.trackLoad(params)
                        }
                    }
                    apiResponse.trackingEvents?.viewTrackingEvent?.let { tracking ->
                        val params = ICCollectionHubAnalytics.Params.Page(
                            event = tracking,
                            collectionHubCategory = input.key.collection,
                            pageViewId = state.pageViewId
                        )
                        formula.hubAnalytics.track(params)
                    }
                    if (selected.fromUser) {
                        apiResponse.trackingEvents?.categoryClickTrackingEvent?.let { tracking ->
                            val params = ICCollectionHubAnalytics.Params.Filter(
                                event = tracking,
                                collectionHubCategory = input.key.collection,
                                pageViewId = state.pageViewId,
                                elementLoadId = selectedTabCollection.elementLoadId,
                                collectionId = apiResponse.id
                            )
                            // Click events also carry the collection's element load id and the API
                            // collection id.
                            formula.hubAnalytics.trackClick(params)
                        }
                    }
                }
            )
        } ?: none()
    }
}
