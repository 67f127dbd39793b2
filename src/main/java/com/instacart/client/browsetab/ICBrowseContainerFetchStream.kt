/*
 * Wraps a browse-departments fetch as a keyed Rx stream of loading, error and content states,
 * pairing the response's container with the request that produced it. A serialized relay starts
 * with one Unit, and switchMap turns each relay emission into a fresh fetch, dropping any fetch
 * still in flight.
 */
package com.instacart.client.browsetab

import com.instacart.client.api.browsetab.ICBrowseContainerRequest
import com.instacart.client.api.browsetab.ICBrowseContainerResult
import com.instacart.client.api.browsetab.ICBrowseTabResponse
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICBrowseContainerFetchStream(
    private val keyValue: Any,
    private val repo: ICBrowseContainerRepo,
    private val request: ICBrowseContainerRequest
) : RxStream<UCT<ICBrowseContainerResult>> {
  /**
   * The constructor's key value is returned unchanged.
   */
  override fun key(): Any = keyValue

  override fun observable(): Observable<UCT<ICBrowseContainerResult>> {
    // Each emission restarts the request.
    val retry = PublishRelay.create<Unit>().toSerialized()

    return retry
        .startWithItem(Unit)
        .switchMap {
          repo.repo.fetchBrowseDepartments(request)
              .toObservable()
              .map<UCT<ICBrowseTabResponse>> { UCT.content(it) }
              .onErrorReturn { UCT.error(it) }
              .startWithItem(UCT.loading())
        }
        .map { notification ->
          when (val type = notification.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Error.ThrowableType -> type
            is Type.Content -> Type.Content(ICBrowseContainerResult(request, type.value.container))
            else -> throw IllegalStateException("this should not happen: $type")
          }
        }
  }
}
