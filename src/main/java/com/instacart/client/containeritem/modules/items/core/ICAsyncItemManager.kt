/*
 * Keeps an item collection in Formula state and renders it as a render model with built rows,
 * empty and loading flags, an error module and an optional next-page fetch action. Fetching goes
 * through the item data service. Results come back on the service's request stream, filtered to
 * this collection's request key. A successful response for the expected page is appended to the
 * items and its total is published on the relay. The `data` property is then overwritten and the
 * latency callback is told that items loaded.
 */
package com.instacart.client.containeritem.modules.items.core

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.containeritem.modules.items.ICItemCollectionData
import com.instacart.client.containeritem.modules.items.network.ICFetchItemModuleDataRequest
import com.instacart.client.containeritem.modules.items.network.ICItemDataService
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.modules.items.core.ICItemManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class ICAsyncItemManager(
    val moduleService: ICItemDataService,
    var data: ICItemCollectionData,
    val isPaginationEnabled: Boolean,
    val factory: (ICV3Item) -> ICItemViewRow,
    val itemLatencyCallback: ICItemLatencyCallback,
) : Formula<Unit, ICAsyncItemManager.State, ICItemCollectionRenderModel>(), ICItemManager {

  data class State(
      val data: ICItemCollectionData,
  )

  override fun initialState(input: Unit): State {
    return State(data)
  }

  override fun state(): Observable<ICItemCollectionRenderModel> = toObservable()

  override fun Snapshot<Unit, State>.evaluate(): Evaluation<ICItemCollectionRenderModel> {
    val snapshot = this
    val data = snapshot.state.data
    val items = data.items.map(factory)

    val showEmptyView = data.items.isEmpty() && !data.isLoading
    // True only when no items have arrived and page 1 is next; this offers a fetch action even
    // when pagination is disabled.
    val showRetryView = data.nextPage == 1 && data.items.isEmpty()

    // Empty pagination counts as "more to load", so the first page can be requested before any
    // totals are known.
    val auto = isPaginationEnabled && (data.pagination.isEmpty() || data.pagination.hasMoreItems(data.items.size))
    val page = if (showRetryView || auto) {
      ICItemCollectionRenderModel.Page(
          page = data.nextPage,
          fetch = snapshot.context.callback {
            val requestKey = data.requestKey
            // Skips the call while the service is already fetching this key, so repeated taps or
            // scroll triggers don't issue duplicate requests.
            if (moduleService.isFetchingItemData(requestKey)) {
              none()
            } else {
              // Only a side effect; state changes arrive later through the request stream below.
              transition { moduleService.fetchItemData(requestKey, data.nextPage) }
            }
          }
      )
    } else {
      null
    }

    return Evaluation(
        ICItemCollectionRenderModel(
            items = items,
            isCompletelyEmpty = showEmptyView,
            nextPage = page,
            errorModule = data.errorModule,
            isLoading = data.isLoading
        ),
        snapshot.context.updates {
          if (data.items.isNotEmpty()) {
            // onInit fires once when this stream starts, so items present from the start report
            // latency immediately.
            events(Stream.onInit()) {
              transition { itemLatencyCallback.onItemsLoaded() }
            }
          }

          val requestKey = data.requestKey
          events(
              RxStream.fromObservable {
                moduleService.serverV3.requestStream()
                    .ofType(ICFetchItemModuleDataRequest::class.java)
                    .filter { it.key == requestKey }
                    .observeOn(AndroidSchedulers.mainThread())
              }
          ) { request ->
            when {
              request.isInProcess() -> {
                val snapshot = data.copy(isLoading = true)
                transition(state.copy(data = snapshot))
              }

              // The page check drops completed responses meant for any page other than the
              // expected one.
              request.isCompleted() && request.response?.isSuccess() == true && request.page == data.nextPage -> {
                val response = request.response!!.data
                val errorModule = response.errorModule
                val page = response.pagination
                val responseItems = response.items

                val dataPath = request.key.dataPath
                val total = page.total
                // Publishes the server total for this data path to any relay subscribers.
                ICBrowseAisleItemTotalRelay.relay.accept(ICTotalItemCount(dataPath, total))

                val snapshot = data.copy(
                    pagination = page,
                    items = ArrayList<ICV3Item>(data.items.size + responseItems.size).apply {
                      addAll(data.items)
                      addAll(responseItems)
                    },
                    isLoading = false,
                    errorModule = errorModule
                )
                transition(state.copy(data = snapshot)) {
                  // Writing back lets a later initialState start from the accumulated items
                  // instead of the constructor data.
                  this@ICAsyncItemManager.data = snapshot
                  itemLatencyCallback.onItemsLoaded()
                }
              }

              request.isCompleted() && request.response?.isSuccess() != true -> {
                // A failed or missing response only clears loading, leaving items and the error
                // module unchanged.
                transition(state.copy(data = data.copy(isLoading = false)))
              }

              else -> {
                none()
              }
            }
          }
        }
    )
  }
}
