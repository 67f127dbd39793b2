/*
 * Loads one delivery's status through Apollo, keeps it fresh, and emits it as a UCE. Timestamps
 * from the data-dependencies stream and events from the manual trigger relay update State. Each
 * new pair of those two values is pushed into timestampRelay, which restarts the delivery query
 * under a new cache key. A second stream, driven by the trigger relay's count, fetches the shopper
 * location, and evaluate overlays it onto loaded delivery content.
 */
package com.instacart.client.orderstatus

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.apollographql.apollo.api.Input as ApolloInput

class ICOrderStatusQueryFormula(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager,
    private val updates: ICDataDependenciesUseCase,
    private val manualTriggerRelay: ICOrderUpdateRelay
) : Formula<ICOrderStatusQueryFormula.Input, ICOrderStatusQueryFormula.State, UCE<DeliveryQuery.Data, ICRetryableException>>() {

    /**
     * This relay belongs to the formula instance, not to State. Because a BehaviorRelay replays
     * its latest stamp to new subscribers, the delivery stream starts from the most recently
     * accepted stamp.
     */
    private val timestampRelay = BehaviorRelay.create<UpdateStamp>()

    override fun initialState(input: Input): State = State()

    data class Input(
        val orderId: String,
        val deliveryId: String
    )

    /**
     * The starting state is Loading, with no location overlay, a lastUpdate of zero and a trigger
     * count of zero.
     */
    data class State(
        val data: UCE<DeliveryQuery.Data, ICRetryableException> = Type.Loading.UnitType,
        val shopperLocation: ShopperLocationQuery.Data? = null,
        val lastUpdate: Milliseconds = Milliseconds(0),
        val manualTrigger: Int = 0
    )

    override fun Snapshot<Input, State>.evaluate(): Evaluation<UCE<DeliveryQuery.Data, ICRetryableException>> {
        val currentLocation = state.shopperLocation

        // Overlays the latest shopper location and ETA onto the loaded delivery data.
        val data: UCE<DeliveryQuery.Data, ICRetryableException> = if (currentLocation != null) {
            // Only Content receives the overlay. Loading and Error pass through unchanged, and any
            // other type throws.
            when (val queryType = state.data.asLceType()){
               is Type.Content -> {
                   val orderDelivery = currentLocation.orderDelivery
                   Type.Content(
                       queryType.value.copy(
                           orderDelivery = queryType.value.orderDelivery.copy(
                               currentLocation = orderDelivery.currentLocation?.let { location ->
                                   location.shopperQueryCoordinates?.let {
                                       // The coordinates come only from the location query. If
                                       // that query has no current location or no
                                       // shopperQueryCoordinates, the overlaid currentLocation
                                       // becomes null, even when the delivery data had one.
                                       DeliveryQuery.CurrentLocation(
                                           location.__typename,
                                           DeliveryQuery.CurrentLocationCoordinates(it.__typename, DeliveryQuery.CurrentLocationCoordinates.Fragments(it.fragments.coordinates))
                                       )
                                   }
                               },
                               viewSection = queryType.value.orderDelivery.viewSection.copy(
                                   statusEtaString = orderDelivery.viewSection.statusEtaString
                               )
                           )
                       )
                   )
               }
                is Type.Loading.UnitType -> queryType
                is Type.Error -> queryType
                else -> error("this should not happen: $queryType")
            }

        } else {
            state.data
        }

        return context.updates {
            events(RxStream.fromObservable { updates.getDataDependenciesTimeStampStream() }) { lastUpdate ->
                transition(state.copy(lastUpdate = lastUpdate))
            }

            // The stamp is this stream's data. A change in either lastUpdate or manualTrigger
            // produces a new stamp, so the relay gets each new pair.
            events(StartEventStream(UpdateStamp(lastUpdate = state.lastUpdate, manualTrigger = state.manualTrigger))) { key ->
                transition {
                    // This transition changes no state; it only forwards the stamp to the relay as
                    // a side effect.
                    timestampRelay.accept(key)
                }
            }

            // Each emission bumps the count, for example from 0 to 1. That changes the stamp and
            // so forces a delivery refetch.
            events(RxStream.fromObservable { manualTriggerRelay.manualTriggerRelay }) {
                transition(state.copy(manualTrigger = state.manualTrigger + 1))
            }
            val orderId = input.orderId
            val deliveryId = input.deliveryId
            // If orderId is blank, neither query stream is declared. The output then stays
            // whatever state.data holds, which is Loading at the start.
            if (orderId.isNotBlank()) {
                // Every result, including Loading and Error, replaces data and clears
                // shopperLocation. The overlay therefore waits for the next location content.
                events(
                    RxStream.fromObservable {
                        // switchMap drops any fetch still in flight when a newer stamp arrives.
                        // For lastUpdate 1500 and trigger 2, the key is
                        // "cacheBuster-1500-trigger-2".
                        timestampRelay.switchMap { updateStamp ->
                            val cacheKey = "cacheBuster-${updateStamp.lastUpdate.value}-trigger-${updateStamp.manualTrigger}"
                            if (ICLog.isDebugLoggingEnabled) {
                                ICLog.d("fetching order $orderId with deliveryId $deliveryId, cacheKey: $cacheKey")
                            }
                            // An empty deliveryId is sent as an absent input rather than as an
                            // empty string.
                            val query = DeliveryQuery(
                                id = deliveryId.ifEmpty { null }?.let { ApolloInput.fromNullable(it) } ?: ApolloInput.absent(),
                                orderId = orderId
                            )
                            // A new bundle cache key from the logged-in configuration also
                            // restarts the query through the inner switchMap. The final key is the
                            // bundle key joined to the cache-buster key with a dash.
                            userBundleManager.loggedInAppConfigurationStream()
                                .map { it.bundle.cacheKey }
                                .switchMap { key ->
                                    val finalKey = "$key-$cacheKey"
                                    ICLceUtils.retryableSingle {
                                        apolloApi.query(
                                            cacheKey = finalKey,
                                            query = query
                                        )
                                    }
                                }
                        }
                    }
                ) { result: UCE<DeliveryQuery.Data, ICRetryableException> ->
                    transition(state.copy(data = result, shopperLocation = null))
                }

                events(
                    RxStream.fromObservable {
                        // Location fetches follow the relay's count rather than the timestamps, so
                        // a count of 3 gives the key "cacheBuster-location-3". This query passes
                        // deliveryId unchanged, even when it is empty.
                        manualTriggerRelay.getCount().switchMap { locationTrigger ->
                            val cacheKey = "cacheBuster-location-$locationTrigger"
                            if (ICLog.isDebugLoggingEnabled) {
                                ICLog.d("fetching order $orderId with deliveryId $deliveryId, cacheKey: $cacheKey")
                            }
                            val query = ShopperLocationQuery(
                                id = deliveryId,
                                orderId = orderId
                            )
                            userBundleManager.loggedInAppConfigurationStream()
                                .map { it.bundle.cacheKey }
                                .switchMap { key ->
                                    val finalKey = "$key-$cacheKey"
                                    ICLceUtils.retryableSingle {
                                        apolloApi.query(
                                            cacheKey = finalKey,
                                            query = query
                                        )
                                    }
                                }
                        }
                    }
                ) { result: UCE<ShopperLocationQuery.Data, ICRetryableException> ->
                    val contentOrNull = result.contentOrNull()
                    // Only content replaces the stored location. Loading and error results leave
                    // the previous overlay in place.
                    if (contentOrNull != null) {
                        transition(state.copy(shopperLocation = contentOrNull))
                    } else {
                        none()
                    }
                }
            }
        }.let { updates ->
            Evaluation(data, updates)
        }
    }

    /**
     * The equality of this data class decides whether the start-event stream counts a stamp as
     * new.
     */
    private data class UpdateStamp(
        val lastUpdate: Milliseconds = Milliseconds(0),
        val manualTrigger: Int = 0
    )
}
