/*
 * Loads replacement data for one delivery as a Formula whose output is the latest query result.
 * The initial state outputs Loading. Evaluate subscribes to a stream built by fetch, and each
 * emitted result is copied into state. That state becomes the next output.
 */
package com.instacart.client.ordersatisfaction.replacements.data

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.replacements.ReplacementsQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICReplacementsDataFormula(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager,
) : Formula<ICReplacementsDataFormula.Input, ICReplacementsDataFormula.State, UCE<ReplacementsQuery.Data, ICRetryableException>>() {

  data class Input(val deliveryId: String)
  data class State(val event: UCE<ReplacementsQuery.Data, ICRetryableException> = Type.Loading.UnitType)

  override fun Snapshot<Input, State>.evaluate(): Evaluation<UCE<ReplacementsQuery.Data, ICRetryableException>> {
    return Evaluation(
        output = state.event,
        updates = context.updates {
          // Keying the stream on the delivery id makes Formula restart the fetch when the input's
          // delivery id changes, and keep the running one otherwise.
          onEvent(RxStream.fromObservable(key = input.deliveryId) { fetch(input.deliveryId) }) { event ->
            transition(state.copy(event = event))
          }
        }
    )
  }

  override fun initialState(input: Input): State {
    return State()
  }

  private fun fetch(deliveryId: String): Observable<UCE<ReplacementsQuery.Data, ICRetryableException>> {
    ICLog.d("fetching replacement data for $deliveryId")

    val query = ReplacementsQuery(deliveryId)
    // Each time the logged-in configuration emits, switchMap drops the query in flight and queries
    // again with that bundle's cache key, so output tracks the latest key.
    return userBundleManager.loggedInAppConfigurationStream()
        .map { it.bundle.cacheKey }
        .switchMap { key ->
          ICLceUtils.retryableSingle { apolloApi.query(key, query) }
        }
  }

  /**
   * Gives outside callers one query through a formula instance's private apolloApi without going
   * through Formula state.
   */
  companion object {
    /**
     * One fetch for a cache key: the body of [fetch]'s switchMap step.
     */
    @JvmStatic
    fun queryReplacements(
        formula: ICReplacementsDataFormula,
        query: ReplacementsQuery,
        key: String
    ): Observable<UCE<ReplacementsQuery.Data, ICRetryableException>> =
        ICLceUtils.retryableSingle { formula.apolloApi.query(key, query) }
  }
}
