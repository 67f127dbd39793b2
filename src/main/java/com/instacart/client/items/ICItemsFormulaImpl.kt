/*
 * Pages a list of item ids through the repository and exposes the accumulated results as formula
 * output. State is built from the input, with sideloaded items already counted as fetched and
 * their ids skipped, and it is rebuilt the same way on every input change. Each evaluation
 * publishes the state with a load-more callback that advances the page index. Because the fetch
 * stream is keyed by that index, each new index starts a repository fetch for its page, whose
 * emissions are folded back into state.
 */
package com.instacart.client.items

import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type

class ICItemsFormulaImpl(
    private val itemsRepo: ICItemsRepo
) : ICItemsFormula,
    Formula<ICItemsFormula.Input, ICItemsFormulaImpl.State, ICItemsFormula.Output>() {

    /**
     * itemIds excludes sideloaded ids; index is the page to fetch (the -1 default skips fetching,
     * but both builders set 0); inFlight holds ids the repository reports as loading; failedItems
     * accumulates ids that were in flight but absent from the next content.
     */
    data class State(
        val itemIds: List<String> = emptyList(),
        val index: Int = -1,
        val fetchedContent: List<ICItemData> = emptyList(),
        val fetchedPage: List<ICItemData> = emptyList(),
        val inFlight: List<String>? = null,
        val failedItems: List<String> = emptyList(),
        val hasLoadedAll: Boolean = false,
        val hasErrored: Boolean = false
    )

    override fun initialState(input: ICItemsFormula.Input): State {
        /**
         * Sideloaded items stand for the first ids, so that many ids are dropped and each item is
         * wrapped with a fresh random id; hasLoadedAll looks at the full id list, so only an empty
         * input list starts as loaded.
         */
        return State(
            itemIds = input.itemIds.drop(input.sideloadedItems.size),
            index = 0,
            fetchedContent = input.sideloadedItems.map { ICItemData(randomUUID(), it) },
            hasErrored = false,
            hasLoadedAll = input.itemIds.isEmpty()
        )
    }

    override fun key(input: ICItemsFormula.Input) = input.key

    override fun onInputChanged(oldInput: ICItemsFormula.Input, input: ICItemsFormula.Input, state: State): State {
        // Any input change discards progress and restarts from page 0, exactly as initialState
        // does.
        return State(
            itemIds = input.itemIds.drop(input.sideloadedItems.size),
            index = 0,
            fetchedContent = input.sideloadedItems.map { ICItemData(randomUUID(), it) },
            hasErrored = false,
            hasLoadedAll = input.itemIds.isEmpty()
        )
    }

    override fun Snapshot<ICItemsFormula.Input, State>.evaluate(): Evaluation<ICItemsFormula.Output> {
        val load = context.callback {
            ICLog.d("Attempting to load more items")
            // More pages are refused while one is in flight, after an error or once everything has
            // loaded, so pages are requested one at a time.
            if (!state.hasLoadedAll && !state.hasErrored && state.inFlight == null) {
                transition(state.copy(index = state.index + 1))
            } else {
                none()
            }
        }

        val output = ICItemsFormula.Output(
            fetchedContent = state.fetchedContent,
            fetchedPage = state.fetchedPage,
            inFlight = state.inFlight,
            failedItems = state.failedItems,
            hasErrored = state.hasErrored,
            hasLoadedAll = state.hasLoadedAll,
            doLoadMore = load
        )

        val updates = context.updates {
            if (state.index >= 0) {
                val index = state.index

                // The stream key is the page index, so raising the index replaces this stream and
                // fetches the next page.
                onEvent(RxStream.fromObservable(index) {
                    // Slice of ids belonging to the current page.
                    val offset = state.index * input.pageSize
                    // Example: pageSize 10 with 25 ids at index 2 gives offset 20 and limit 25, so
                    // the last five ids are fetched and isLastLoad is true.
                    val limit = Math.min(input.pageSize + offset, state.itemIds.size)
                    val itemIds = state.itemIds.subList(offset, limit)
                    val isLastLoad = limit == state.itemIds.size
                    val repoInput = ICItemsRepo.Input(
                        cacheKey = input.cacheKey,
                        itemIds = itemIds,
                        isLastLoad = isLastLoad
                    )

                    ICLog.d("${state.fetchedContent.size} items fetched.  Fetching ${itemIds.size} items for key ${input.key}")
                    itemsRepo.fetchItems(repoInput)
                }) { result ->
                    val allFetched = result.lce.contentOrNull()?.let { state.fetchedContent + it } ?: state.fetchedContent
                    // A last load only counts as finished once it delivers content; a loading or
                    // error emission keeps hasLoadedAll false.
                    val isLastLoad = result.isLastLoad && result.lce.isContent()

                    when (val type = result.lce.asLceType()) {
                        is Type.Loading -> ICLog.d("Loading ids: ${type.value}")
                        is Type.Content -> ICLog.d("Loaded ${type.value.size} items for key ${input.key}. Loaded all: $isLastLoad")
                        is Type.Error -> ICLog.d("Error fetching items for key ${input.key}")
                    }

                    val fetchedItems = result.lce.contentOrNull()?.map { it.itemData.id } ?: emptyList()

                    // Ids reported in flight by the previous emission that are missing from this
                    // content are added to the failures; with nothing in flight, no ids fail.
                    val failedItems = state.inFlight?.filter { !fetchedItems.contains(it) } ?: emptyList()

                    transition(
                        state.copy(
                            fetchedContent = allFetched,
                            fetchedPage = result.lce.contentOrNull() ?: emptyList(),
                            inFlight = result.lce.loadingOrNull(),
                            failedItems = state.failedItems + failedItems,
                            hasLoadedAll = isLastLoad,
                            hasErrored = result.lce.isError()
                        )
                    )
                }
            } else {
                ICLog.d("No items to fetch, ending stream")
            }
        }

        return Evaluation(output, updates)
    }
}
