/*
 * Builds the order satisfaction modal's loading, content or error state by querying order
 * satisfaction data, dropping feedback whose delivery or order was already rated, and then
 * fetching delivery details when needed. Update triggers bump a cache buster in ModalState and
 * push a value into updateRelay, which restarts the whole query pipeline. The sets of finished
 * delivery and order ids live in ModalState and are mirrored into two BehaviorRelays, so
 * combineLatest re-evaluates the current result without a new order query. No result is emitted
 * until updateRelay has a value and both id relays have emitted.
 */
package com.instacart.client.ordersatisfaction.data

import arrow.core.Either
import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.OrderSatisfactionDetailsQuery
import com.instacart.client.ordersatisfaction.OrderSatisfactionQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

class ICOrderSatisfactionModalDataFormula constructor(
  private val apolloApi: ICApolloApi,
  private val userBundleManager: ICUserBundleManager,
  private val updates: ICOrderSatisfactionUpdateTrigger
) : Formula<ICOrderSatisfactionDataFormula.Input, ICOrderSatisfactionModalDataFormula.ModalState, UCE<Either<ICOrderSatisfactionDataFormula.Empty, ICOrderSatisfactionDataFormula.Data>, ICRetryableException>>(), ICOrderSatisfactionDataFormula {

  override val context: ICOrderSatisfactionDataFormula.Context = ICOrderSatisfactionDataFormula.Context.Modal

  override fun initialState(input: ICOrderSatisfactionDataFormula.Input) = ModalState()

  /**
   * Holds the latest cache buster value; the switchMap on it cancels any in-flight chain when a
   * new value arrives.
   */
  private val updateRelay = BehaviorRelay.create<Int>()

  /**
   * Mirrors of the id sets in ModalState. combineLatest emits nothing until both relays have a
   * value, and the StartEventStream handlers below supply the first value when the formula starts.
   */
  private val finishedDeliveryIdsRelay = BehaviorRelay.create<Set<String>>()
  private val finishedOrderIdsRelay = BehaviorRelay.create<Set<String>>()

  override fun Snapshot<ICOrderSatisfactionDataFormula.Input, ModalState>.evaluate(): Evaluation<UCE<Either<ICOrderSatisfactionDataFormula.Empty, ICOrderSatisfactionDataFormula.Data>, ICRetryableException>> {
    val snapshot = this
    return Evaluation(
    output = snapshot.state.data,
    updates = snapshot.context.updates {
      onEvent(RxStream.fromObservable {
        // Each new cache buster value discards the previous fetch and its combined stream and
        // starts a fresh order query.
        updateRelay.switchMap { cacheBuster ->
          Observable.combineLatest(
            fetchOrder(cacheBuster),
            finishedDeliveryIdsRelay,
            finishedOrderIdsRelay,
            Function3<UCE<OrderSatisfactionQuery.Data, ICRetryableException>, Set<String>, Set<String>, UCE<RelayData, ICRetryableException>> { event, deliveryIds, orderIds ->
              when (val type = event.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> Type.Content(RelayData(data = type.value, deliveryIds = deliveryIds, orderIds = orderIds))
                is Type.Error -> type
                else -> error("this should not happen: $type")
              }
            }
          ).switchMap { event ->
            when (val type = event.asLceType()) {
              is Type.Loading.UnitType -> Observable.just(type)
              is Type.Content -> {
                val (data, deliveryIds, orderIds) = type.value
                // Feedback survives only if neither of its ids was finished. For example, if
                // deliveryIds holds "d1" and orderFeedback.orderDeliveryId is "d1", the result is
                // Empty.NullOrderFeedback.
                val orderFeedback = data.orderFeedback?.takeIf { !deliveryIds.contains(it.orderDeliveryId) && !orderIds.contains(it.orderId) }
                if (orderFeedback != null) {
                  // When data.isControl() is true, Empty.Control is emitted and no details are
                  // fetched.
                  if (data.isControl()) {
                    ObservableJust(Type.Content(Either.Left(ICOrderSatisfactionDataFormula.Empty.Control)))
                  } else {
                    // Because this sits inside switchMap, any new combined value, such as a newly
                    // finished id, cancels an in-progress detail fetch.
                    fetchDeliveryData(orderFeedback.orderDeliveryId).map { details ->
                      when (val detailsType = details.asLceType()) {
                        is Type.Loading.UnitType -> detailsType
                        is Type.Content -> Type.Content(Either.Right(ICOrderSatisfactionDataFormula.Data(orderSatisfaction = data, delivery = detailsType.value)))
                        is Type.Error -> detailsType
                        else -> error("this should not happen: $detailsType")
                      }
                    }
                  }
                } else {
                  ObservableJust(Type.Content(Either.Left(ICOrderSatisfactionDataFormula.Empty.NullOrderFeedback)))
                }
              }
              is Type.Error -> Observable.just(type)
              else -> error("this should not happen: $type")
            }
          }
        }
      }) { data ->
        transition(state.copy(data = data))
      }
      // Any emission from these four sources counts as an update trigger.
      onEvent(RxStream.fromObservable {
        Observable.merge(updates.manualTriggerRelay, updates.homeUseCase.onHomeShowing(), updates.orderHistoryUseCase.relay, updates.orderStatusUseCase.relay)
      }) {
        transition(state.copy(
          cacheBuster = state.cacheBuster + 1
        )) {
          // The effect reads the state from before the transition, so the first trigger moves
          // state to 1 but sends 0. Each trigger still sends a value that differs from the last.
          updateRelay.accept(state.cacheBuster)
        }
      }
      // Finished ids accumulate for the formula's lifetime. A duplicate id leaves the Set
      // unchanged.
      onEvent(RxStream.fromObservable { updates.ratingFinishedDeliveryIdRelay }) { deliveryId ->
        transition(state.copy(alreadyFinishedDeliveryIds = state.alreadyFinishedDeliveryIds + deliveryId))
      }
      onEvent(RxStream.fromObservable { updates.ratingFinishedOrderIdRelay }) { orderId ->
        transition(state.copy(alreadyFinishedOrderIds = state.alreadyFinishedOrderIds + orderId))
      }
      // Runs when the formula starts and again whenever the set changes, pushing the current set
      // into its relay. This is what feeds combineLatest.
      onEvent(StartEventStream(state.alreadyFinishedDeliveryIds)) { ids ->
        transition {
          finishedDeliveryIdsRelay.accept(ids)
        }
      }
      onEvent(StartEventStream(state.alreadyFinishedOrderIds)) { ids ->
        transition {
          finishedOrderIdsRelay.accept(ids)
        }
      }
    }
  )
  }

  /**
   * data starts as Loading until the pipeline emits its first value.
   */
  data class ModalState(
    val data: UCE<Either<ICOrderSatisfactionDataFormula.Empty, ICOrderSatisfactionDataFormula.Data>, ICRetryableException> = Type.Loading.UnitType,
    val cacheBuster: Int = 0,
    val alreadyFinishedDeliveryIds: Set<String> = emptySet(),
    val alreadyFinishedOrderIds: Set<String> = emptySet()
  )

  private data class RelayData(
    val data: OrderSatisfactionQuery.Data,
    val deliveryIds: Set<String>,
    val orderIds: Set<String>
  )

  /**
   * Re-queries whenever the logged-in configuration stream emits, and switchMap drops any older
   * query. Both query ids are sent as optional nulls.
   */
  private fun fetchOrder(cacheBuster: Int): Observable<UCE<OrderSatisfactionQuery.Data, ICRetryableException>> {
    if (ICLog.isDebugLoggingEnabled) {
      ICLog.d("fetching order with deliveryId null, cacheKey: $cacheBuster")
    }
    val query = OrderSatisfactionQuery(
      id = ApolloInput.optional(null),
      orderId = ApolloInput.optional(null)
    )
    return userBundleManager.loggedInAppConfigurationStream()
      .map { it.bundle.cacheKey }
      .switchMap { key ->
        // The cache buster makes each update trigger issue a fresh query.
        val finalKey = "$key-cacheBuster$cacheBuster"
        ICLceUtils.retryableSingle { apolloApi.query(finalKey, query) }
      }
  }

  private fun fetchDeliveryData(deliveryId: String?): Observable<UCE<OrderSatisfactionDetailsQuery.Data, ICRetryableException>> {
    if (ICLog.isDebugLoggingEnabled) {
      ICLog.d("fetching order details with deliveryId $deliveryId")
    }
    val input = ApolloInput.optional(deliveryId)
    val query = OrderSatisfactionDetailsQuery(id = input)
    // The detail query is keyed only by the bundle cache key, with no cache buster, unlike
    // fetchOrder.
    return userBundleManager.loggedInAppConfigurationStream()
      .map { it.bundle.cacheKey }
      .switchMap { key -> ICLceUtils.retryableSingle { apolloApi.query(key, query) } }
  }
}
