package com.instacart.client.ordersatisfaction.data

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderSatisfactionHighlightsDataFormula(
  private val apolloApi: ICApolloApi,
  private val userBundleManager: ICUserBundleManager
) : Formula<ICOrderSatisfactionHighlightsDataFormula.Input, ICOrderSatisfactionHighlightsDataFormula.State, UCE<OrderSatisfactionHighlightsQuery.Data, ICRetryableException>>() {

  data class Input(
    val deliveryId: String
  )

  /**
   * Starts as Loading, so the first evaluation emits Loading before any result arrives.
   */
  data class State(
    val data: UCE<OrderSatisfactionHighlightsQuery.Data, ICRetryableException> = Type.Loading.UnitType
  )

  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<UCE<OrderSatisfactionHighlightsQuery.Data, ICRetryableException>> {
    return Evaluation(
      state.data,
      context.updates {
        // Keying on deliveryId starts a new stream, and a new fetch, whenever a later input changes it.
        RxStream.fromObservable(key = input.deliveryId) {
          fetch(input.deliveryId)
        }.onEvent { data ->
          transition(state.copy(data = data))
        }
      }
    )
  }

  private fun fetch(deliveryId: String): Observable<UCE<OrderSatisfactionHighlightsQuery.Data, ICRetryableException>> {
    // The check skips building the log string when debug logging is off.
    if (ICLog.isDebugLoggingEnabled) ICLog.d("fetching highlights for order with deliveryId $deliveryId")
    val query = OrderSatisfactionHighlightsQuery(deliveryId)
    // Each new logged-in configuration supplies a fresh cache key; switchMap drops the in-flight
    // query and reruns it with that key.
    return userBundleManager.loggedInAppConfigurationStream()
      .map { data -> data.bundle.cacheKey }
      .switchMap { key ->
        // Re-runs the query whenever a retry is requested
        ICLceUtils.fetchWithRetry { apolloApi.query(key, query) }
      }
  }
}
