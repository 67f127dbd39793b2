/*
 * Merges a stream of container parameters with fetched container results into one stream of
 * loading, content or error states. Parameter changes and fetch events each become a reducer over
 * the private State, and reduce folds them starting from an empty State. Each folded state is
 * written back to a SharedStateStore, whose select decides when a fetch is needed. switchMap then
 * starts that fetch and drops any earlier one still running. What is emitted follows the parameter
 * state while it is loading or failed, and follows the latest container event once parameters are
 * content.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.ICQueryParams
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.rx.reduce
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.legacy.SharedStateStore
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

class ICLoggedInContainerUseCaseImpl(
  private val containerParamUseCase: ICLoggedInContainerParameterUseCase,
  private val fetchContainerUseCase: ICFetchContainerUseCase
) : ICLoggedInContainerUseCase {

  override fun state(containerPath: String, baseQueryParams: ICQueryParams): Observable<UCT<ICComputedContainer<ICLoggedInAppConfiguration>>> {
    val store = SharedStateStore<State>()
    return Observable.merge(
            listOf(
                containerParamUseCase
                    .parameterStream(containerPath, baseQueryParams)
                    .map(::paramChangeReducer),

                store
                    .select { state ->
                      val params = state.params?.contentOrNull() ?: return@select null
                      // A fetch is needed when nothing has loaded yet or the last loaded container
                      // is no longer valid for the current params; returning null means no fetch
                      // is wanted.
                      if (state.result == null || !state.result.isValid(params)) {
                        params
                      } else {
                        null
                      }
                    }
                    .switchMap { fetchContainerUseCase.state(it) }
                    .map(::containerEventReducer)
            )
        )
        .reduce(State())
        .doOnNext { store.update(it) }
        .flatMap { state ->
          when (state.params) {
            // Before any parameter state arrives, as with the initial empty State, nothing is
            // emitted.
            null -> Observable.empty()
            else -> when (val paramState = state.params.asLceType()) {
              is Type.Loading.UnitType -> Observable.just(paramState)
              // until the container has emitted an event, report loading
              is Type.Content -> Observable.just(state.containerEvent ?: Type.Loading.UnitType)
              is Type.Error.ThrowableType -> Observable.just(paramState)
              else -> throw IllegalStateException("this should not happen: $paramState")
            }
          }
        }
  }

  private fun paramChangeReducer(params: UCT<ICContainerParams<ICLoggedInAppConfiguration>>): (State) -> State {
    return { state -> state.copy(params = params) }
  }

  /**
   * result keeps the last content across later loading or error events, so the validity check at
   * the store does not trigger a refetch. For example, content A followed by a loading event
   * leaves containerEvent as loading but result still A.
   */
  private fun containerEventReducer(event: UCE<ICComputedContainer<ICLoggedInAppConfiguration>, ICRetryableException>): (State) -> State {
    return { state ->
      state
          .copy(containerEvent = event.asUCT())
          .copy(result = event.contentOrNull() ?: state.result)
    }
  }

  /**
   * params and containerEvent hold the latest event from each source, while result holds only the
   * most recent successfully loaded container.
   */
  private data class State(
      val params: UCT<ICContainerParams<ICLoggedInAppConfiguration>>? = null,
      val containerEvent: UCT<ICComputedContainer<ICLoggedInAppConfiguration>>? = null,
      val result: ICComputedContainer<ICLoggedInAppConfiguration>? = null
  )
}
